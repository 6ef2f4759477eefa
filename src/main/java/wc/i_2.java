package wc;

import channel.ProxyApiRegistrar;

/** The proxy APIs of the web view plug-in that share a registrar. */
public class i_2 {
    public final ProxyApiRegistrar a;

    public i_2(ProxyApiRegistrar a) {
        this.a = a;
    }
}
