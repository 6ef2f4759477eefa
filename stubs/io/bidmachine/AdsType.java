// Stand-in for io.bidmachine.AdsType: the kinds of ads.
package io.bidmachine;

public enum AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native
}
