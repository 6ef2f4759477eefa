package camerax;

/** Hands requests to their handler. */
public class RequestDispatcher {
    public static void dispatch(PendingRequest request, RequestHandler handler) {
        // Runs the handler at once on the calling thread, with no queueing.
        handler.handle(request);
    }
}
