package countdown;

import android.content.Context;
import android.view.View;

import io.bidmachine.TaskRunnable;

/**
 * A countdown that ticks every 50 ms while shown (TaskRunnable task 19), reporting percent done and
 * seconds left.
 */
public class CountdownView extends View {

    public interface ProgressListener {
        void onProgress(int percent, int secondsLeft);
    }

    public interface FinishListener {
        void onFinished();
    }

    public static class Progress {
        public long elapsed;
        public long duration;
        public float closeDelay;
    }

    public final Progress progress = new Progress();
    public ProgressListener progressListener;
    public FinishListener finishListener;
    private TaskRunnable ticker;

    public CountdownView(Context context) {
        super(context);
    }

    /** Starts counting down from the given duration. */
    public void start(long durationMs, float closeDelay) {
        // Removes the ticker of any earlier start first, so two tickers never run at once.
        stop();
        progress.elapsed = 0L;
        progress.duration = durationMs;
        progress.closeDelay = closeDelay;
        // A new runnable on each start, so removeCallbacks in stop drops only this one. The first
        // tick comes 50 ms after start.
        ticker = new TaskRunnable(this, 19);
        postDelayed(ticker, 50L);
    }

    public void stop() {
        if (ticker != null) {
            // Clearing the ticker makes a second call to stop do nothing.
            removeCallbacks(ticker);
            ticker = null;
        }
    }
}
