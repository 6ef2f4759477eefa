package lifecycle;

/** Whether the app is in the background and whether the chat screen is showing. */
public final class AppState {
    public static final AppState current = new AppState();

    /**
     * Starts true, so the app counts as backgrounded until told otherwise.
     */
    public volatile boolean inBackground = true;
    public volatile boolean chatVisible;
}
