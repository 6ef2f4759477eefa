package camerax;

import android.hardware.camera2.CaptureRequest;
import channel.ProxyApiRegistrar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The proxy APIs of the camera plug-in that build capture options. */
public class CaptureOptionsProxyApis {
    public final ProxyApiRegistrar registrar;

    public CaptureOptionsProxyApis(ProxyApiRegistrar registrar) {
        this.registrar = registrar;
    }

    /** The capture request options, kept in the order given. */
    public static Map<CaptureRequest.Key<?>, Object> toCaptureOptions(Map<CaptureRequest.Key<?>, Object> keyValues) {
        // The LinkedHashMap copy keeps the given order and hides later source changes; the wrapper
        // makes puts throw.
        return Collections.unmodifiableMap(new LinkedHashMap<>(keyValues));
    }
}
