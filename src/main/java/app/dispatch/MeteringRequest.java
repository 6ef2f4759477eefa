package app.dispatch;

import android.graphics.PointF;

import java.util.List;

/**
 * One focus and metering request: normalised points (0..1 of the crop region) for auto focus,
 * auto exposure and auto white balance, and the time after which the regions are reset.
 */
public final class MeteringRequest {
    public final List<PointF> afPoints;
    public final List<PointF> aePoints;
    public final List<PointF> awbPoints;
    public final long timeoutMs;

    /**
     * The lists are stored as given, not copied, so later changes by the caller show through here.
     */
    public MeteringRequest(List<PointF> afPoints, List<PointF> aePoints, List<PointF> awbPoints, long timeoutMs) {
        this.afPoints = afPoints;
        this.aePoints = aePoints;
        this.awbPoints = awbPoints;
        this.timeoutMs = timeoutMs;
    }
}
