package io.bidmachine;

import java.util.Objects;

/** Argument checks. */
public final class e0_2 {
    /** The name itself; a null name throws NullPointerException. */
    public static String n(String name) {
        // Returns the same reference so it can be used inline; the exception message is "name".
        return Objects.requireNonNull(name, "name");
    }
}
