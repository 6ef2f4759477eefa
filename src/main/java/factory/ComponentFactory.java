package factory;

import app.dispatch3.RunnableDispatcher;
import sdk.SdkContext;

/** Factory used for several jobs, picked by kind. */
public class ComponentFactory {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    /** Kind 15, the lifecycle trackers' listener: the app went to the background, so the support SDK's session stops. */
    public void onAppBackground() {
        // Dispatcher kind 5 is the job; its run is called directly rather than posted.
        new RunnableDispatcher(SdkContext.instance, 5).run();
    }
}
