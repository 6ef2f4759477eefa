package handlers;

import kotlin.jvm.functions.Function1;

/** Lambdas shared by several callers. */
public final class SharedLambdas {
    /** Answers a corrupt store with no data, so it starts again empty. */
    public static final Function1<Object, Object> FALLBACK = error -> null;

    /**
     * Holds constants only and is never instantiated.
     */
    private SharedLambdas() {}
}
