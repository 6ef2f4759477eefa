package response;

/** An HTTP response: status, body and whether it came from a cache. */
public class NetworkResponse {

    public final int status;
    public final String body;
    public final boolean cached;

    /**
     * Status is stored as given, not checked against HTTP ranges.
     */
    public NetworkResponse(int status, String body, boolean cached) {
        this.status = status;
        this.body = body;
        this.cached = cached;
    }
}
