// Stand-in for the Play licensing service client: it always refuses the licence.
package licensing;

import android.app.Application;

import androidx.lifecycle.K_2;

/** Asks for the app's licence and hands the answer to the listener. */
public class LicenseChecker {
    /** The licensing service's answer for an app without a licence. */
    public static final int NOT_LICENSED = 1;

    public final Application application;
    public final K_2 listener;

    /**
     * Neither argument is checked for null here.
     */
    public LicenseChecker(Application application, K_2 listener) {
        this.application = application;
        this.listener = listener;
    }

    /** No service can be reached here, so the answer is always NOT_LICENSED, unsigned. */
    public void check() {
        // The listener is called synchronously, on the caller's thread, before check returns.
        listener.verifyLicense(NOT_LICENSED, null, null);
    }
}
