package http;

/** A response's status and body text. */
public final class HttpResponse {
    public final int status;
    public final String body;

    /**
     * The body is decoded text and may be empty; status is the raw HTTP code.
     */
    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
