package internal;

import android.view.View;

import io.bidmachine.ExpirationHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * An internal network banner: its view, settings and extras.
 */
public class InternalBannerAd extends InternalAd implements ExpirationHandler.Listener {
    public final BannerParams params;
    /**
     * This is a plain HashMap, so any access from several threads needs locking outside this
     * class.
     */
    public final Map<String, Object> extras = new HashMap<>();
    private final View adView;

    public InternalBannerAd(View adView, BannerParams params) {
        this.adView = adView;
        this.params = params;
    }

    public View getAdView() {
        return adView;
    }

    @Override
    public void onExpired() {
        // Expiry only sets state 6; the view and the extras are kept.
        state = 6;
    }
}
