package wc;

import channel.ProxyApiRegistrar;

/** The proxy APIs of the web view plug-in that share a registrar. */
public class l {
    public final ProxyApiRegistrar a;

    public l(ProxyApiRegistrar a) {
        this.a = a;
    }
}
