package camerax;

/** Handles requests from the Flutter side; the plug-in hands it in. */
public interface RequestHandler {
    /**
     * Called by RequestDispatcher.dispatch on the dispatching caller's thread.
     */
    void handle(PendingRequest request);
}
