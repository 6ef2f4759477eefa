package app.install;

/** The plug-in's handler for the device id once it is set; host is the plug-in. */
public class InstallManager {
    public final Object host;

    public InstallManager(Object host) {
        this.host = host;
    }
}
