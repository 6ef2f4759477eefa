/*
 * Adapts a compat callback into the shared event dispatcher; only the callback is passed on, not
 * the options.
 */
package ads.mediation;

import adapter.AdCallbackCompat;
import adapter.AdOptions;

public final class AdShownCallback extends AdEventDispatcher implements AdEventSink {
    public AdShownCallback(
            AdCallbackCompat rewardedAdCallback,
            AdOptions rewardedAdOptions
    ) {
        super(rewardedAdCallback);
    }
}
