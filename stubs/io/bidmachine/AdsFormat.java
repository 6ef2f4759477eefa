// Stand-in for the BidMachine SDK enum io.bidmachine.AdsFormat: the ad formats a placement can ask for.
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Interstitial,
    Rewarded
}
