package sender;

import android.os.Handler;

/** Delivers results to their callback on the sender's handler thread. */
public final class ChannelSender {
    public final Handler handler;

    public ChannelSender(Handler handler) {
        this.handler = handler;
    }

    public void send(int code, Object data, CallbackWrapper callback) {
        // Returns at once; the callback runs later, after earlier posts to that handler.
        handler.post(() -> callback.onResult(code, data));
    }
}
