// Stand-in for the BidMachine SDK's io.bidmachine.FullScreenAdObject.
package io.bidmachine;

public class FullScreenAdObject {
    private final AdProcessCallback processCallback;

    public FullScreenAdObject(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }
}
