package app.ads.gam;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import errors.AdError2;

import mediation.DefaultShowListener;
import mediation.ShowListener;

/**
 * Passes a full-screen GAM ad's show events to the show listener.
 */
public final class ContentCallback extends FullScreenContentCallback {
    public final ShowListener listener;
    public final int kind;

    public ContentCallback(ShowListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * Every event casts the listener, so it must be a DefaultShowListener.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        ((DefaultShowListener) listener).onShown();
    }

    /**
     * Only the GAM error's message is kept; its code is dropped.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        ((DefaultShowListener) listener).onShowFailed(AdError2.fromMessage(error.getMessage()));
    }

    @Override
    public void onAdClicked() {
        ((DefaultShowListener) listener).onClicked();
    }

    /**
     * Dismissal is reported to the listener as the ad closing.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        ((DefaultShowListener) listener).onClosed();
    }
}
