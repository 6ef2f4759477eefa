package app.notifications;

import android.content.Context;
import android.content.Intent;

/** Opens the support screens from notifications. */
public class NotificationManager {
    public final Context context;

    /** The dispatcher its work runs on (a tasks.TaskDispatcher). */
    public Object dispatcher;
    /** The notification settings (a storage.KeyValueStore): channel, sound, icons and in-app flag. */
    public Object settings;

    /**
     * This leaves dispatcher and settings null; launch still works because it uses only the
     * context.
     */
    public NotificationManager(Context context) {
        this.context = context;
    }

    public NotificationManager(Context context, Object dispatcher, Object settings) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }

    /** Opens the activity with the notification's message. */
    public static void launch(NotificationManager manager, String message, Class<?> activity) {
        Intent intent = new Intent(manager.context, activity);
        // The opened activity reads the text under the key "message".
        intent.putExtra("message", message);
        // Starting an activity from a context that is not an activity throws without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.context.startActivity(intent);
    }
}
