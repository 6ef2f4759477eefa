package work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import app.notifications.NotificationManager;

/** Notification work picked by kind: 1 shows that debug logging is on. */
public final class NotificationTask implements Runnable {
    public final NotificationManager manager;
    public final int kind;

    public NotificationTask(NotificationManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 does anything.
        if (kind != 1) {
            return;
        }
        Context context = manager.context;
        android.app.NotificationManager system = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service, nothing is shown.
        if (system == null) {
            return;
        }
        Notification.Builder builder;
        // From API 26 a notification needs a channel, so the channel is created before building;
        // creating an existing one again has no effect.
        if (Build.VERSION.SDK_INT >= 26) {
            system.createNotificationChannel(new NotificationChannel("helpshift_debug", "Debug", android.app.NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, "helpshift_debug");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle("Debug logging is on");
        // The fixed id 1 makes a repeat replace the earlier notification instead of stacking
        // another.
        system.notify(1, builder.build());
    }
}
