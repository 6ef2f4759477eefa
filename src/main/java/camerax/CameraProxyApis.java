package camerax;

import channel.ProxyApiRegistrar;

/** The proxy APIs of the camera plug-in that share a registrar. */
public class CameraProxyApis {
    public final ProxyApiRegistrar registrar;

    public CameraProxyApis(ProxyApiRegistrar registrar) {
        // Passed in, so several proxy API sets can share one registrar.
        this.registrar = registrar;
    }
}
