// Stand-in for the BidMachine SDK's io.bidmachine.AdObjectImpl: only its base unified-ad callback.
package io.bidmachine;

public class AdObjectImpl {

    public static class BaseUnifiedAdCallback {
        protected final AdProcessCallback processCallback;

        public BaseUnifiedAdCallback(AdProcessCallback processCallback) {
            this.processCallback = processCallback;
        }
    }
}
