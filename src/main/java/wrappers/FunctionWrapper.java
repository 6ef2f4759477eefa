package wrappers;

import kotlin.jvm.functions.Function1;

/** Wraps a one-argument function. */
public final class FunctionWrapper {
    public final Function1<Object, Object> function;

    public FunctionWrapper(Function1<Object, Object> function) {
        this.function = function;
    }

    /**
     * The argument and result pass straight through; exceptions from the function propagate.
     */
    public Object invoke(Object argument) {
        return function.invoke(argument);
    }
}
