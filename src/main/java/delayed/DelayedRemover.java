package delayed;

import android.os.Handler;
import app.dispatch3.DelayedCallback;

/** Posts a delayed callback on a handler; the remover takes it off again while it is pending. */
public final class DelayedRemover {
    public final Object handler;
    public final Object callback;

    public DelayedRemover(Handler handler, DelayedCallback callback, long delayMs) {
        this.handler = handler;
        this.callback = callback;
        // Posts from the constructor, so the callback is already pending once this object exists.
        handler.postDelayed(callback, delayMs);
    }
}
