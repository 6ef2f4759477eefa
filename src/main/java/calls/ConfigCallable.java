package calls;

import java.util.HashMap;
import java.util.concurrent.Callable;

import ads.bridge.RemoteConfigTask;
import remoteconfig.RemoteConfigInstance;

/** Callable for remote config work; kind 2 replaces the instance's defaults with the task's values. */
public final class ConfigCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ConfigCallable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public Object call() {
        // Other kinds do nothing and return null.
        if (kind == 2) {
            RemoteConfigInstance instance = (RemoteConfigInstance) target;
            // Copied first, so later changes to the builder's values do not reach the defaults.
            HashMap<String, String> values = new HashMap<>(((RemoteConfigTask) arg).builder.values);
            // Clear and putAll run under one lock, so code locking the same map never sees
            // half-replaced defaults.
            synchronized (instance.defaults) {
                instance.defaults.clear();
                instance.defaults.putAll(values);
            }
        }
        return null;
    }
}
