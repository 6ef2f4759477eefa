package messages;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import app.notifications.NotificationManager;
import storage.KeyValueStore;

/** Kind 5: shows a new-message notification with the stored channel and icon. */
public final class MessageTask implements Runnable {
    public final NotificationManager manager;
    public final String message;
    public final boolean silent;
    public final int kind;

    public MessageTask(NotificationManager manager, String message, boolean silent, int kind) {
        this.manager = manager;
        this.message = message;
        this.silent = silent;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = manager.context;
        android.app.NotificationManager system = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        KeyValueStore settings = (KeyValueStore) manager.settings;
        String channel = settings.get("notificationChannelId");
        // An empty stored id uses a default channel, created here every time. Creating an existing
        // channel again is allowed.
        if (channel.isEmpty()) {
            channel = "helpshift_default";
            // Channels and Notification.Builder with a channel id need API 26 or later.
            system.createNotificationChannel(new NotificationChannel(channel, "Messages", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        // 0 means no icon is stored, and the app's own icon is used.
        int icon = settings.preferences.getInt("notificationIcon", 0);
        Notification notification = new Notification.Builder(context, channel)
                .setSmallIcon(icon != 0 ? icon : context.getApplicationInfo().icon)
                .setContentText(message)
                .build();
        // kind is the notification id, so a later message of the same kind replaces this one.
        system.notify(kind, notification);
    }
}
