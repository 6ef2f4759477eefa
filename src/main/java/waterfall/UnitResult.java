package waterfall;

import errors.AdError2;

import io.bidmachine.protobuf.Waterfall;

import mediation.LoadResult;

/**
 * How one waterfall ad unit ended.
 */
public final class UnitResult {
    public final Waterfall.Configuration.AdUnit unit;
    public final Waterfall.Result.AdUnit.Status status;
    public final LoadResult loadResult;
    public final AdError2 error;

    /**
     * As AdLoadListener reports them, loadResult is set only for a loaded unit and error only for
     * a failed one.
     */
    public UnitResult(Waterfall.Configuration.AdUnit unit, Waterfall.Result.AdUnit.Status status,
            LoadResult loadResult, AdError2 error) {
        this.unit = unit;
        this.status = status;
        this.loadResult = loadResult;
        this.error = error;
    }
}
