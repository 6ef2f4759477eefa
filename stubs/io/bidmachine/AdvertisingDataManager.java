// Stand-in for the BidMachine SDK's advertising-data holder type.
package io.bidmachine;

public class AdvertisingDataManager {

    public static class AdvertisingData {
        public final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public AdvertisingData(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
