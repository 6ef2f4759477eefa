// Stand-in for io.bidmachine.AdView: a view ad whose events go to an outside listener.
package io.bidmachine;

public class AdView implements ViewAd {
    public AdListener<AdView> externalListener;
    public boolean showRequested;

    public void performShow() {
        showRequested = true;
    }
}
