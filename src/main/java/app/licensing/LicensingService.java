package app.licensing;

/** The plug-in's handler for opened links; host is the plug-in. */
public class LicensingService {
    public final Object host;

    public LicensingService(Object host) {
        this.host = host;
    }
}
