package consumers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.internal.ClassReference;

import layouts.LayoutCallback;
import splits.SplitCallback;

/**
 * Answers a java.util.function.Consumer proxy: accept with a value of the expected class goes to
 * the listener, any other value is ignored; equals, hashCode and toString answer for the proxy itself.
 */
public final class ConsumerHandler implements InvocationHandler {
    public final ClassReference valueClass;
    public final Object listener;
    public final int kind;

    public ConsumerHandler(ClassReference valueClass, Object listener, int kind) {
        this.valueClass = valueClass;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("accept") && args != null && args.length == 1) {
            // Values of another class are dropped silently instead of being cast.
            if (!valueClass.isInstance(args[0])) {
                return null;
            }
            // Any listener that is not a LayoutCallback is cast to SplitCallback, so any other
            // type throws ClassCastException.
            if (listener instanceof LayoutCallback) {
                ((LayoutCallback) listener).accept(args[0]);
            } else {
                ((SplitCallback) listener).accept(args[0]);
            }
            return null;
        }
        if (name.equals("equals") && args != null && args.length == 1) {
            // Identity equality and identity hash match Object's defaults, so the proxy works as a
            // map or set key.
            return proxy == args[0];
        }
        if (name.equals("hashCode")) {
            return System.identityHashCode(proxy);
        }
        if (name.equals("toString")) {
            return "ConsumerProxy(" + listener + ")";
        }
        // Any other method, or accept or equals with another argument count, throws.
        throw new UnsupportedOperationException("Unexpected method call " + method);
    }
}
