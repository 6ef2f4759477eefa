// Stand-in for the BidMachine SDK's io.bidmachine.NetworkAdUnit: one network's unit of an auction.
package io.bidmachine;

public final class NetworkAdUnit {
    private final String networkName;

    public NetworkAdUnit(String networkName) {
        this.networkName = networkName;
    }

    public String getNetworkName() {
        return networkName;
    }

    @Override
    public String toString() {
        return "NetworkAdUnit(" + networkName + ")";
    }
}
