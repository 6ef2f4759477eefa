package mraid;

/** A measurement session of an ad; closing ends it. */
public class AdSession {
    public boolean closed;

    public void close() {
        // Only sets the flag; repeated calls leave it set.
        closed = true;
    }
}
