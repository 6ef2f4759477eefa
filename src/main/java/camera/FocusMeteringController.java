package camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import futures.FutureCompleter;

/** Focus and metering state of one camera. */
public final class FocusMeteringController {
    /** Half the side of a metering region, as a share of the crop region's width. */
    static final float REGION_SIZE = 0.15f;

    public final CameraControl cameraControl;
    public final ScheduledExecutorService scheduler;
    public boolean active;
    public Rational aspectRatio;
    public Object currentAction;
    public Object aeAwbAction;
    public FutureCompleter focusCompleter;
    public FutureCompleter cancelCompleter;
    public ScheduledFuture<?> resetFuture;
    public ScheduledFuture<?> timeoutFuture;
    /**
     * Empty rather than null from the start, and reset to empty again on cancel.
     */
    public MeteringRectangle[] afRectangles = new MeteringRectangle[0];
    public MeteringRectangle[] aeRectangles = new MeteringRectangle[0];
    public MeteringRectangle[] awbRectangles = new MeteringRectangle[0];
    public boolean afEnabled;
    public boolean afSkipped;
    public boolean afTriggered;
    public int retries;
    public long focusId;

    public FocusMeteringController(CameraControl cameraControl, ScheduledExecutorService scheduler) {
        this.cameraControl = cameraControl;
        this.scheduler = scheduler;
    }

    /**
     * One rectangle for each point inside 0..1, up to maxRegions, placed on the crop region; the
     * points are for the mode given (1 AF, 2 AE, 4 AWB).
     */
    public List<MeteringRectangle> toMeteringRectangles(List<PointF> points, int maxRegions, Rational aspectRatio, Rect cropRegion, int mode) {
        List<MeteringRectangle> out = new ArrayList<>();
        // Null points or zero regions give an empty list, never null.
        if (points == null || maxRegions == 0) {
            return out;
        }
        // Half of 15% of the crop width: a 4000-wide crop gives 300, a square 600 pixels on each
        // side.
        int half = (int) (cropRegion.width() * REGION_SIZE / 2);
        for (PointF point : points) {
            // Stops at maxRegions even when more valid points remain.
            if (out.size() == maxRegions) {
                break;
            }
            // Points outside 0..1 are skipped and do not count toward maxRegions.
            if (point.x < 0 || point.x > 1 || point.y < 0 || point.y > 1) {
                continue;
            }
            // Crop (0,0,4000,3000) and point (0.5,0.5) give centre (2000,1500) and rect
            // (1700,1200,2300,1800).
            int x = cropRegion.left + (int) (point.x * cropRegion.width());
            int y = cropRegion.top + (int) (point.y * cropRegion.height());
            Rect rect = new Rect(x - half, y - half, x + half, y + half);
            // Clips at the edges: a point at (0,0) keeps only the square's lower-right quarter.
            rect.intersect(cropRegion);
            out.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return out;
    }

    /** Starts the AF trigger; the capture results then tell when focus is locked. */
    public void startAfTrigger(boolean overrideAeMode) {
        afTriggered = true;
    }

    /** Gives the pending caller its result, focused or not. */
    public void complete(boolean focused) {
        // The request now has its result, so its timeout is no longer needed.
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
            timeoutFuture = null;
        }
        if (focusCompleter != null) {
            focusCompleter.complete(focused);
            // Cleared so a second call leaves the already completed caller alone.
            focusCompleter = null;
        }
    }

    /** Drops the regions and sends the repeating request without them. */
    public void cancelFocusAndMetering() {
        // Removes the waiting action so it no longer gets capture results.
        cameraControl.cancelAction(currentAction);
        // Emptied rather than nulled, matching their initial values.
        afRectangles = new MeteringRectangle[0];
        aeRectangles = new MeteringRectangle[0];
        awbRectangles = new MeteringRectangle[0];
        afEnabled = false;
        afTriggered = false;
        // Last, so the repeating request is sent with the regions already cleared.
        cameraControl.updateRepeating();
    }
}
