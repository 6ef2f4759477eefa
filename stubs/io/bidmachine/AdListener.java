// Stand-in for io.bidmachine.AdListener: hears what an ad does.
package io.bidmachine;

import core.AdError;

public interface AdListener<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(T ad, AdError error);

    void onAdShowFailed(T ad, AdError error);

    void onAdImpression(T ad);

    void onAdClicked(T ad);

    void onAdExpired(T ad);
}
