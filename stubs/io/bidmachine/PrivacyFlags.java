// Stand-in for the BidMachine SDK's privacy state: whether device data and tracking are restricted.
package io.bidmachine;

public class PrivacyFlags {
    private final boolean deviceDataRestricted;
    private final boolean trackingRestricted;

    public PrivacyFlags(boolean deviceDataRestricted, boolean trackingRestricted) {
        this.deviceDataRestricted = deviceDataRestricted;
        this.trackingRestricted = trackingRestricted;
    }

    public boolean isDeviceDataRestricted() {
        return deviceDataRestricted;
    }

    public boolean isTrackingRestricted() {
        return trackingRestricted;
    }
}
