package mraidui;

import android.animation.Animator;
import android.view.View;
import app.dispatch3.RunnableDispatcher;

/** A countdown control that shows its progress and fades out over 400 ms when it ends. */
public class FadeOut implements ProgressListener {
    public View view;
    public Object host;
    public Animator.AnimatorListener hideListener;
    /**
     * Starts true; fadeOut itself does not change it.
     */
    public boolean visible = true;
    public float percent;

    public FadeOut(View view, Object host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public void onProgress(float percent, int elapsedSeconds, int totalSeconds) {
        this.percent = percent;
    }

    public void fadeOut() {
        if (view != null) {
            // post queues the work on the view's UI thread instead of running it now. Without a
            // view, fadeOut does nothing.
            view.post(new RunnableDispatcher(this, 27));
        }
    }
}
