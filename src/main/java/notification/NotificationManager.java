package notification;

import android.content.Context;

/** The support SDK's notification settings and the dispatcher its notification work runs on. */
public class NotificationManager {
    public final Context context;
    /** A tasks.TaskDispatcher. */
    public final Object dispatcher;
    /** A storage.KeyValueStore holding the channel, sound, icon and in-app settings. */
    public final Object settings;

    public NotificationManager(Context context, Object dispatcher, Object settings) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.settings = settings;
    }
}
