package ua;

/** A sample of encoded cues at a time in microseconds. */
public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long a, byte[] b) {
        this.a = a;
        this.b = b;
    }
}
