/*
 * Dialog click handler that keeps a GeolocationPermissions.Callback and an origin string, and on a
 * button press passes them with the dialog and button index to rc_2.a or rc_2.b.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.rc_2;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback geolocationCallback;
    public final String origin;
    public final int selector;

    public GeolocationClickListener(GeolocationPermissions.Callback geolocationCallback, String origin, int selector) {
        this.selector = selector;
        this.geolocationCallback = geolocationCallback;
        this.origin = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selector 0 calls rc_2.a; any other value calls rc_2.b with the same four arguments.
        switch (selector) {
            case 0:
                rc_2.a(geolocationCallback, origin, dialog, which);
                return;

            default:
                rc_2.b(geolocationCallback, origin, dialog, which);
                return;
        }
    }
}
