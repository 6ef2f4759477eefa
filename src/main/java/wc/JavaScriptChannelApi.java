package wc;

import channel.ProxyApiRegistrar;

/** The proxy API of the web view plug-in for JavaScript channels, with its registrar. */
public class JavaScriptChannelApi {
    public final ProxyApiRegistrar registrar;

    /**
     * The registrar is kept as given for this API's lifetime.
     */
    public JavaScriptChannelApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
