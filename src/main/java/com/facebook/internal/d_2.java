package com.facebook.internal;

/**
 * Holds the tracker whose event queue TaskRunnable task 6 drains.
 */
public final class d_2 {

    /**
     * Stored unchecked, so b may be null.
     */
    public final Object b;

    public d_2(Object b) {
        this.b = b;
    }
}
