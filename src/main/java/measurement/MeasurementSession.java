package measurement;

import android.util.Log;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

import adtypes.AdLoadError;
import render.AdRenderer;

/** A renderer whose ad is measured; a load failure is reported to its measurement session. */
public class MeasurementSession extends AdRenderer {
    public AdSession adSession;

    public static void logEvent(String event) {
        Log.d("OMSDK", "MeasurementSession: " + event);
    }

    public void onLoadFailed(AdLoadError error) {
        // No session: the failure is dropped and nothing is logged.
        if (adSession != null) {
            // The error's string form becomes the message; a null error gives "null".
            adSession.error(ErrorType.GENERIC, String.valueOf(error));
            logEvent("error");
        }
    }
}
