package com.explorestack.protobuf;

/** Holds the handler for activities (c). */
public class F2 {
    public final Object c;

    /**
     * Stores c as given; this class adds no behavior.
     */
    public F2(Object c) {
        this.c = c;
    }
}
