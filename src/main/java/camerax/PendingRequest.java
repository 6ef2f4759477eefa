package camerax;

/** A request from the Flutter side that waits for its handler. */
public class PendingRequest {
}
