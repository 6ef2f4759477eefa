// Stand-in for the BidMachine SDK's install details: the referrer fields and their storing.
package io.bidmachine;

import android.content.SharedPreferences;

public class InstallInfo {
    public String installReferrer;
    public String installVersion;
    public Long referrerClickTimestamp;
    public Long installBeginTimestamp;
    public Long referrerClickServerTimestamp;
    public Long installBeginServerTimestamp;
    public Boolean googlePlayInstant;

    public void persist(SharedPreferences.Editor editor) {
        editor.putString("install_referrer", installReferrer);
        editor.putString("install_version", installVersion);
        putLong(editor, "referrer_click_timestamp", referrerClickTimestamp);
        putLong(editor, "install_begin_timestamp", installBeginTimestamp);
        putLong(editor, "referrer_click_server_timestamp", referrerClickServerTimestamp);
        putLong(editor, "install_begin_server_timestamp", installBeginServerTimestamp);
        if (googlePlayInstant != null) {
            editor.putBoolean("google_play_instant", googlePlayInstant);
        }
    }

    private static void putLong(SharedPreferences.Editor editor, String key, Long value) {
        if (value != null) {
            editor.putLong(key, value);
        }
    }
}
