package wc;

/** A web chrome client of the Flutter side. */
public class WebChromeClientImpl {
    public final WebChromeClientApi api;

    /**
     * The api is fixed for this client's lifetime.
     */
    public WebChromeClientImpl(WebChromeClientApi api) {
        this.api = api;
    }
}
