// Stand-in for the BidMachine SDK's UrlProvider: the auction URL that the next request uses.
package io.bidmachine;

public final class UrlProvider {
    public static volatile String auctionUrl;

    public static void setAuctionUrlFromSuccessRequest(String url) {
        auctionUrl = url;
    }
}
