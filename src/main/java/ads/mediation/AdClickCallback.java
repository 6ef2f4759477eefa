/*
 * Wraps a load listener in the shared dispatcher without adding any behaviour.
 */
package ads.mediation;

import adapter.AdListener;

public final class AdClickCallback extends AdEventDispatcher {
    public AdClickCallback(AdListener adCallback) {
        super(adCallback);
    }
}
