/*
 * Loads a banner that an ad manager has already reserved for a network ad unit, and hands its view
 * to the load listener. After that it forwards shown and destroy calls to that banner. The
 * constructor's mode picks one of two paths: mode 0 treats the target as an AdController and looks
 * up a GamAd, and any other mode treats it as an InternalAdManager and looks up an
 * InternalBannerAd. load must run first because it sets loadedAd, which onShown, destroy and
 * getExtras read. destroy clears it, so later onShown and destroy calls do nothing.
 */
package ads.mediation;

import android.text.TextUtils;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.ContextProvider;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.V0_2;

import java.lang.ref.WeakReference;
import java.util.Map;

import util.VisibilityUtils;

import adapter.AdListener;
import adapter.AdLoadListener;
import adapter.AdParams;
import adapter.AdRequest;
import adapter.AdTaskBase;

import options.AdRequestOptions;

import core.AdError;
import core.AdReporter;

import common.ErrorReporter;
import common.VisibilitySource;

import gam.GamAd;

import internal.InternalAd;
import internal.InternalAdCallback;
import internal.InternalAdManager;
import internal.InternalBannerAd;

public final class AdLoadTask extends AdTaskBase {
    /**
     * Set by load only after a reserved ad of the right type is found; it stays null on every
     * failure path, so onShown and destroy then do nothing.
     */
    public ExpirationHandler.Listener loadedAd;
    /**
     * 0 selects the GAM path; any other value selects the internal path in load, onShown and
     * destroy.
     */
    public final int mode;
    /**
     * Cast to AdController when mode is 0 and to InternalAdManager otherwise, so it must match the
     * mode.
     */
    public final Object target;

    public AdLoadTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void load(
            ContextProvider context,
            AdListener listener,
            AdRequest request,
            AdParams params,
            NetworkAdUnit networkAdUnit
    ) {
        switch (this.mode) {
            case 0: {
                AdLoadListener loadListener = ((AdLoadListener) listener);
                AdRequestOptions requestOptions = (AdRequestOptions) request;

                // All three parameters must be non-empty and are checked in this order, so only
                // the first missing name is reported; for example, with both score and price empty
                // the error names score.
                String adUnitId = params.getString("ad_unit_id");
                String bidFloor = params.getString("score");
                String currentFloor = params.getString("price");

                if (TextUtils.isEmpty(adUnitId)) {
                    loadListener.onAdLoadFailed(AdError.paramMissing("ad_unit_id"));
                    return;
                } else if (TextUtils.isEmpty(bidFloor)) {
                    loadListener.onAdLoadFailed(AdError.paramMissing("score"));
                    return;
                } else if (TextUtils.isEmpty(currentFloor)) {
                    loadListener.onAdLoadFailed(AdError.paramMissing("price"));
                    return;
                }

                AdController mediationDelegate = ((AdController) target);
                // When the controller's trackVisibility flag is off, the listener is told to use
                // the BidMachine visibility source.
                if (!mediationDelegate.trackVisibility) {
                    loadListener.setVisibilitySource(VisibilitySource.BidMachine);
                }

                // Every failure below goes through this callback, so the listener receives it as a
                // load failure.
                AdClickCallback gamAdCallback = new AdClickCallback(loadListener);
                AdManager adManager = mediationDelegate.adManager;
                // Only an ad already reserved for this network unit is used; nothing is created
                // here.
                AdObject gamAd = adManager.findReserved(networkAdUnit);
                // A missing reservation is also sent to the controller's reporter as an error
                // event, while a wrong type only fails the load without a report.
                if (gamAd == null) {
                    AdErrorEvent errorEvent = new AdErrorEvent(networkAdUnit, 3);
                    ErrorReporter.report((AdReporter) mediationDelegate.reporter, errorEvent);
                    AdError adError = AdError.internalError("Can't find reserved GAMAd by NetworkAdUnit");
                    AdController.notifyLoadFailed(gamAdCallback, null, adError);
                    return;
                } else if (!(gamAd instanceof GamAd)) {
                    AdError adError = AdError.internalError("InternalGAM object has an incompatible ad type");
                    AdController.notifyLoadFailed(gamAdCallback, gamAd, adError);
                    return;
                }

                // The ad keeps this callback only through a weak reference, so the ad does not by
                // itself keep the callback or its listener reachable.
                gamAd.callback = new WeakReference<>(gamAdCallback);
                GamAd gamBannerAd = (GamAd) gamAd;
                loadedAd = gamBannerAd;
                AdManagerAdView adManagerAdView;
                switch (gamBannerAd.kind) {
                    case 0: {
                        adManagerAdView = gamBannerAd.adView;
                        break;
                    }
                    case 1: {
                        adManagerAdView = gamBannerAd.adView;
                        break;
                    }
                    default: {
                        adManagerAdView = gamBannerAd.adView;
                        break;
                    }
                }
                ((V0_2) loadListener).a(adManagerAdView);
                return;
            }
            default: {
                AdLoadListener loadListener = (AdLoadListener) listener;
                AdRequestOptions requestOptions = (AdRequestOptions) request;

                // Mirrors the GAM path, but a missing reservation is reported with event type 5
                // instead of 3, and to the manager's own reporter.
                InternalAdCallback internalAdCallback = new InternalAdCallback(loadListener);

                InternalAdManager internalAdManager = ((InternalAdManager) target);
                InternalAd internalAd = internalAdManager.registry.findReserved(networkAdUnit);
                if (internalAd == null) {
                    AdErrorEvent errorEvent = new AdErrorEvent(networkAdUnit, 5);
                    ErrorReporter.report(internalAdManager.reporter, errorEvent);
                    AdError adError = AdError.internalError("Can't find reserved InternalAd by NetworkAdUnit");
                    InternalAdManager.notifyLoadFailed(internalAdCallback, null, adError);
                    return;
                } else if (!(internalAd instanceof InternalBannerAd)) {
                    AdError adError = AdError.internalError("InternalAd object has an incompatible ad type");
                    InternalAdManager.notifyLoadFailed(internalAdCallback, internalAd, adError);
                    return;
                }

                internalAd.callback = new WeakReference(
                        internalAdCallback
                );

                loadedAd = (InternalBannerAd) internalAd;
                InternalBannerAd internalBannerAd = (InternalBannerAd) loadedAd;
                // Unlike the GAM path, the switch to the BidMachine visibility source depends on
                // the banner's override-callbacks parameter, not on the manager.
                if (internalBannerAd.params.getOverrideCallbacks()) {
                    loadListener.setVisibilitySource(VisibilitySource.BidMachine);
                }

                ((V0_2) loadListener).a(internalBannerAd.getAdView());
                return;
            }
        }
    }

    @Override
    public Map getExtras() {
        // Only mode 1 returns the loaded banner's extras, which is null before load or after
        // destroy; other modes return the base class result.
        switch (this.mode) {
            default:
                return super.getExtras();
            case 1: {
                InternalBannerAd internalBannerAd = (InternalBannerAd) loadedAd;
                return internalBannerAd != null ? internalBannerAd.extras : null;
            }
        }
    }

    @Override
    public final void onShown() {
        switch (this.mode) {
            case 0: {
                // Forwarded only once load has stored an ad; otherwise the call is a silent no-op.
                AdObject ad = (GamAd) loadedAd;
                if (ad != null) {
                    ad.onShown();
                    return;
                }
                return;
            }
            default: {
                InternalAd ad = (InternalBannerAd) loadedAd;
                if (ad != null) {
                    ad.onShown();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void destroy() {
        switch (this.mode) {
            case 0: {
                AdObject ad = (GamAd) loadedAd;
                if (ad != null) {
                    int state = ad.state;
                    // The destroy flag is true only for a non-zero state whose ordinal is at least
                    // 4; for example, state 0 always passes false.
                    ad.destroy(state != 0 && VisibilityUtils.ordinal(state) >= 4);
                    // Cleared so that a second destroy or a later onShown does nothing.
                    loadedAd = null;
                }
                return;
            }
            default: {
                InternalAd ad = (InternalBannerAd) loadedAd;
                if (ad != null) {
                    int state = ad.state;
                    ad.destroy(state != 0 && VisibilityUtils.ordinal(state) >= 4);
                    loadedAd = null;
                }
                return;
            }
        }
    }

}
