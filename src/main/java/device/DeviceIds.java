package device;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/** Device identifiers kept by the app itself. */
public final class DeviceIds {
    private static final String PREFS = "device_ids";
    private static final String KEY_ANONYMOUS_ID = "anonymous_device_id";

    private DeviceIds() {}

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getAnonymousDeviceId(Context context) {
        // The method is synchronized, so two first calls cannot make and store two different ids.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ANONYMOUS_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the new id is returned at once.
            prefs.edit().putString(KEY_ANONYMOUS_ID, id).apply();
        }
        return id;
    }
}
