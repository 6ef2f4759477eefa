package notifications;

import app.notifications.NotificationManager;

/** Kind 0: tells the open chat screen to refresh its unread count. */
public final class RefreshTask implements Runnable {
    /** The chat screen's refresh, set while it is showing. */
    public static volatile Runnable chatRefresh;

    public final NotificationManager manager;
    public final int kind;

    public RefreshTask(NotificationManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Read once into a local, so if another thread clears it between the check and the call,
        // no null is run.
        Runnable refresh = chatRefresh;
        if (refresh != null) {
            refresh.run();
        }
    }
}
