package app.dispatch;

import com.google.common.base.Function;

/** A function that maps any input to null. */
public final class InstallInfoPersister implements Function<Object, Object> {
    public InstallInfoPersister(int kind) {
    }

    /**
     * Returns null for every input, including null.
     */
    @Override
    public Object apply(Object input) {
        return null;
    }
}
