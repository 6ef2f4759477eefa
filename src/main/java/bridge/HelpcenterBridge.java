package bridge;

import java.lang.ref.WeakReference;

/**
 * The help center page's bridge to the app: the config manager (an app.crashreport.ConfigHolder),
 * the fragment it serves, held weakly, and the session whose store it may clear.
 */
public class HelpcenterBridge {
    public final Object holder;
    public final WeakReference<?> viewRef;
    public final Object session;

    public HelpcenterBridge(Object holder, Object fragment, Object session) {
        this.holder = holder;
        // Held weakly so this bridge does not keep the fragment alive; get() may give null.
        this.viewRef = new WeakReference<>(fragment);
        this.session = session;
    }
}
