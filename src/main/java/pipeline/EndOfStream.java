package pipeline;

/** Put at the head of a Pipeline once its input has ended. */
public final class EndOfStream {
    /**
     * The only instance, since the constructor is private, so it can be compared by identity.
     */
    public static final EndOfStream INSTANCE = new EndOfStream();

    private EndOfStream() {
    }
}
