package app.webview;

/** The Flutter side's WebViewClient API, reached through its registrar. */
public class WebViewClientApi {
    public final ProxyRegistrar registrar;

    /**
     * The registrar supplies the messenger and codec that its messages use.
     */
    public WebViewClientApi(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }
}
