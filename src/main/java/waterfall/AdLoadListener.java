package waterfall;

import errors.AdError2;

import io.bidmachine.protobuf.Waterfall;

import mediation.BaseAdAdapter;
import mediation.InternalAd;
import mediation.LoadResult;

/**
 * A waterfall loader's listener for one unit: a loaded ad is cached and ends the waterfall, a
 * failed one is destroyed and the next unit starts.
 */
public final class AdLoadListener implements mediation.AdLoadListener {
    public final WaterfallLoader loader;

    public AdLoadListener(WaterfallLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoaded(InternalAd ad, LoadResult result) {
        // Assumes every ad reported to this listener is a BaseAdAdapter.
        BaseAdAdapter adapter = (BaseAdAdapter) ad;
        // Cached before finish so the ad is already there when anything waiting on the finished
        // latch wakes.
        loader.adCache.add(adapter);
        loader.reportResult(adapter.adUnit, Waterfall.Result.AdUnit.Status.STATUS_LOADED, result, null);
        loader.finish();
    }

    @Override
    public void onLoadFailed(InternalAd ad, AdError2 error) {
        BaseAdAdapter adapter = (BaseAdAdapter) ad;
        loader.reportResult(adapter.adUnit, Waterfall.Result.AdUnit.Status.STATUS_FAILED, null, error);
        // Destroyed after its result is recorded; the next unit is then tried, or the loader
        // finishes when none remain.
        adapter.destroy();
        loader.loadNext(null);
    }
}
