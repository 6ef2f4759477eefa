package wc;

import channel.ProxyApiRegistrar;

/** The proxy API of the web view plug-in for web chrome clients, with its registrar. */
public class WebChromeClientApi {
    public final ProxyApiRegistrar registrar;

    /**
     * The registrar is kept as given for this API's lifetime.
     */
    public WebChromeClientApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
