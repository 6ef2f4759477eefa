// Stand-in for the BidMachine SDK's io.bidmachine.AdRequest: its parameters and the results handed to it.
package io.bidmachine;

import errors.AdError2;

public class AdRequest {
    public final AdRequestParameters adRequestParameters;
    public l response;
    public AdError2 error;
    public boolean canceled;

    public AdRequest(AdRequestParameters adRequestParameters) {
        this.adRequestParameters = adRequestParameters;
    }

    public void processApiRequestSuccess(l response) {
        this.response = response;
    }

    public void processApiRequestFail(AdError2 error, boolean fromCache) {
        this.error = error;
    }

    public String auctionUrl;

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void processApiRequestLoadedFail(l response, AdError2 error) {
        this.error = error;
    }

    public void processApiRequestCancel() {
        canceled = true;
    }

    public void cancel() {
        canceled = true;
    }
}
