// Stand-in for io.bidmachine.ViewAd: an ad shown in a view.
package io.bidmachine;

public interface ViewAd {
}
