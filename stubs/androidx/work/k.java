// Stand-in for WorkManager's ForegroundInfo (shrunk name k): a notification id and its notification.
package androidx.work;

import android.app.Notification;

public class k {
    public final int notificationId;
    public final Notification notification;

    public k(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
