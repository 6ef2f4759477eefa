package gam;

import ads.mediation.AdEventSink;
import ads.mediation.AdObject;
import ads.mediation.LogMessageSupplier;
import ads.mediation.NetworkUnit;
import ads.mediation.TaskCompletionLatch;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import common.ErrorReporter;

import io.bidmachine.ExpirationHandler;

/**
 * A Google Ad Manager banner of one network; the network's name is its ad unit id.
 */
public class GamAd extends AdObject implements ExpirationHandler.Listener {
    public final int kind;
    public AdManagerAdView adView;

    public GamAd(NetworkUnit network, int kind) {
        super(network);
        this.kind = kind;
    }

    @Override
    public void load(Context context, TaskCompletionLatch latch) {
        ErrorReporter.report(reporter, new LogMessageSupplier(this, 4));
        // A fresh view on each load; any earlier view is not destroyed here.
        adView = new AdManagerAdView(context);
        // The network's name serves as the ad unit id.
        adView.setAdUnitId(network.name);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // State 3 marks loaded. The latch is signalled on success and failure alike, so
                // the waiter always wakes.
                state = 3;
                ErrorReporter.report(reporter, new LogMessageSupplier(GamAd.this, 5));
                latch.signal();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // State 1 marks a failed load.
                state = 1;
                ErrorReporter.report(reporter, error.getMessage());
                latch.signal();
            }

            @Override
            public void onAdClicked() {
                // With no callback, or one holding no sink, the click goes unreported.
                AdEventSink sink = callback != null ? (AdEventSink) callback.get() : null;
                if (sink != null) {
                    sink.notifyClicked();
                }
            }
        });
        // The listener is set before loading, so no result arrives without it.
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    @Override
    public void onExpired() {
        // Expiry only sets state 6 and logs; the view stays until destroy.
        state = 6;
        ErrorReporter.report(reporter, new LogMessageSupplier(this, 2));
    }

    @Override
    public void destroy(boolean wasShown) {
        // adView is null when load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.destroy(wasShown);
    }
}
