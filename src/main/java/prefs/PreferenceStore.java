package prefs;

import android.content.SharedPreferences;

/** Text and numbers kept in SharedPreferences; missing text reads as "". */
public class PreferenceStore {
    public final SharedPreferences preferences;
    /** The same preferences, under the name some callers read. */
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
        // Both fields name one object, so a write through either shows in the other.
        this.prefs = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously and blocks the caller until the write is done.
        preferences.edit().putString(key, value).commit();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
