package storage;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import prefs.PreferenceStore;

/** The SDK's persistent settings over a PreferenceStore, with the arrays it keeps. */
public class KeyValueStore {
    public final PreferenceStore preferenceStore;
    /** The same PreferenceStore and its preferences, under the names some callers read. */
    public final PreferenceStore store;
    public final SharedPreferences preferences;
    public Object platformId;

    public KeyValueStore(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
        // store and preferenceStore are one object, so writes through either are seen by both.
        this.store = preferenceStore;
        // Read once here; a later change to preferenceStore.preferences is not followed.
        this.preferences = preferenceStore.preferences;
    }

    public String get(String key) {
        return preferenceStore.getString(key);
    }

    public String getDomain() {
        return get("domain");
    }

    public String getPushToken() {
        return get("push_token");
    }

    public void putString(String key, String value) {
        preferenceStore.putString(key, value);
    }

    public void putInt(String key, int value) {
        preferenceStore.putInt(key, value);
    }

    /** Replaces the analytics events that failed to send. */
    public void clearFailed(JSONArray events) {
        // Overwrites rather than appends: the stored list becomes exactly the events given.
        putString("failed_analytics_events", events.toString());
    }

    public JSONArray getBreadcrumbs() {
        try {
            // Stored text that does not parse gives an empty array rather than an error.
            return new JSONArray(get("breadcrumbs"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
