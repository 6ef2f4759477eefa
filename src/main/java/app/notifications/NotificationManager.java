package app.notifications;

import android.content.Context;
import android.content.Intent;

/** Opens the support screens from notifications. */
public class NotificationManager {
    public final Context context;

    public NotificationManager(Context context) {
        this.context = context;
    }

    /** Opens the activity with the notification's message. */
    public static void launch(NotificationManager manager, String message, Class<?> activity) {
        Intent intent = new Intent(manager.context, activity);
        intent.putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.context.startActivity(intent);
    }
}
