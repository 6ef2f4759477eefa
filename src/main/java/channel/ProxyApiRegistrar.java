package channel;

import android.content.Context;

/** Holds the context and the instance manager that the proxy APIs share. */
public class ProxyApiRegistrar {
    public final Context context;
    /**
     * Made with the registrar, so all proxy APIs sharing it share identifiers.
     */
    public final InstanceManager instanceManager = new InstanceManager();

    public ProxyApiRegistrar(Context context) {
        this.context = context;
    }
}
