package ua;

import java.util.List;

/** Cues with their start time and duration in microseconds. */
public class a {
    public final List<?> a;
    public final long b;
    public final long c;

    public a(List<?> a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
