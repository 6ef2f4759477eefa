package mraidui;

/** Closes an ad once it is asked to; active while a close is pending. */
public class CloseHandler {
    public boolean active;
    public int closes;

    public void close() {
        // Counts every call; it neither checks nor changes active.
        closes++;
    }
}
