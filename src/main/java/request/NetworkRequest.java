package request;

/** An HTTP request: method code (see http.HttpMethods), url, headers and body. */
public class NetworkRequest {

    public final int method;
    public final Object url;
    public final Object headers;
    public final Object body;

    /**
     * Method is an int code; url, headers and body are untyped and unchecked.
     */
    public NetworkRequest(int method, Object url, Object headers, Object body) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
