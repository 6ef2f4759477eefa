package di;

import javax.inject.Provider;

/** A provider of one fixed instance. */
public final class InstanceFactory implements Provider<Object> {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        // Always returns the same instance, which may be null.
        return instance;
    }
}
