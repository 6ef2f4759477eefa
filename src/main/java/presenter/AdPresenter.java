package presenter;

import android.net.Uri;

import media.StatusMessage;

/**
 * Presents an ad: the last error it was told of and the last resource it opened.
 */
public class AdPresenter {
    public volatile StatusMessage lastError;
    public volatile Uri openedUri;

    public void onError(StatusMessage message) {
        // Only the latest error is kept; each call overwrites it.
        lastError = message;
    }

    public void open(Uri uri) {
        openedUri = uri;
    }
}
