// Stand-in for the BidMachine SDK's NetworkAdUnitManager: keeps the network auction's last result.
package io.bidmachine;

public class NetworkAdUnitManager {
    public Object auctionResult;
    public boolean cleared;

    public void notifyNetworkAuctionResult(Object result) {
        auctionResult = result;
    }

    public void notifyNetworkClearAuction() {
        cleared = true;
    }
}
