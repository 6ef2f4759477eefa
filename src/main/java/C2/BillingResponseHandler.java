package C2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Billing response listener: a response runs the completion (mode 2: a Runnable, mode 3: a one-element array). */
public final class BillingResponseHandler implements InvocationHandler {
    private final Object owner;
    private final Object completion;
    private final int mode;

    public BillingResponseHandler(Object owner, Object completion, int mode) {
        this.owner = owner;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object methods are answered here, so comparing, hashing or printing the proxy never runs
        // the completion.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return owner + " listener";
            }
        }
        // Mode 3 reads slot 0 at call time, so a later write to that slot is seen; other modes use
        // completion itself.
        Object runnable = mode == 3 ? ((Object[]) completion)[0] : completion;
        if (runnable != null) {
            ((Runnable) runnable).run();
        }
        return null;
    }
}
