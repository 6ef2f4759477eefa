package media;

import android.net.Uri;

/**
 * What an ad asks to open.
 */
public final class AdAction {
    /**
     * Held as given; no check is made on the uri.
     */
    public final Uri uri;

    public AdAction(Uri uri) {
        this.uri = uri;
    }
}
