package wc;

import channel.ProxyApiRegistrar;

/** The proxy API of the web view plug-in for SSL errors and web storage, with its registrar. */
public class ProxyApi {
    public final ProxyApiRegistrar registrar;

    /**
     * The registrar is kept as given for this API's lifetime.
     */
    public ProxyApi(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
