package omsession;

import android.util.Log;
import android.view.View;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;

/** Open measurement of one web ad: its view, listener and measurement session. */
public class WebAdSession {
    /** How long the view is kept after the session finishes, so the last events get out. */
    static final long DESTROY_DELAY_MS = 1000;

    public View view;
    public Object listener;
    public AdSession adSession;

    public void start(AdSessionConfiguration configuration, AdSessionContext context) {
        // The session is kept so that destroyDelay can tell one is running.
        adSession = AdSession.createAdSession(configuration, context);
        adSession.start();
        logEvent("start");
    }

    public void logEvent(String event) {
        Log.d("OMSDK", "WebAdSession: " + event);
    }

    /** A running session keeps the view a little longer; without one it goes at once. */
    public long destroyDelay() {
        // Example: with a session the view waits 1000 ms, without one 0 ms. adSession is never
        // cleared here, so after start the delay stays 1000.
        return adSession != null ? DESTROY_DELAY_MS : 0;
    }
}
