package app.callbacks;

import android.net.Uri;

import presenter.AdPresenter;

/**
 * Hands a resolved URI on; kind 3 has the presenter open it.
 */
public final class UriTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Uri uri;

    public UriTask(int kind, Object target, Uri uri) {
        this.kind = kind;
        this.target = target;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Any other kind does nothing with the URI.
        if (kind == 3) {
            ((AdPresenter) target).open(uri);
        }
    }
}
