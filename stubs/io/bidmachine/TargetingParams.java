// Stand-in for the BidMachine SDK's io.bidmachine.TargetingParams: the device location it holds.
package io.bidmachine;

import android.location.Location;

public class TargetingParams {
    private Location deviceLocation;

    public Location getDeviceLocation() {
        return deviceLocation;
    }

    public TargetingParams setDeviceLocation(Location deviceLocation) {
        this.deviceLocation = deviceLocation;
        return this;
    }
}
