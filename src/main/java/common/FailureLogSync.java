package common;

import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends the failure logs of a data migration: the pending log under "failure_logs" joins those
 * kept under "failure_logs_history", and the whole list goes to the uploader.
 */
public final class FailureLogSync {
    public final Object prefs;
    public final Object inProgress = new AtomicBoolean();
    public final Uploader uploader;

    public FailureLogSync(SharedPreferences prefs, Uploader uploader) {
        this.prefs = prefs;
        this.uploader = uploader;
    }

    /** The logs kept so far, empty when there are none. */
    public static JSONArray load(FailureLogSync sync) throws JSONException {
        // No history yields an empty array. Stored text that is not a JSON array throws
        // JSONException.
        String kept = ((SharedPreferences) sync.prefs).getString("failure_logs_history", null);
        return kept == null ? new JSONArray() : new JSONArray(kept);
    }

    /** The kept logs followed by the new ones. */
    public static JSONArray merge(FailureLogSync sync, JSONArray fresh, JSONArray kept) throws JSONException {
        // Kept logs come first, then fresh ones. For example, kept [a, b] and fresh [c] give [a,
        // b, c].
        JSONArray merged = new JSONArray();
        for (int i = 0; i < kept.length(); i++) {
            merged.put(kept.get(i));
        }
        for (int i = 0; i < fresh.length(); i++) {
            merged.put(fresh.get(i));
        }
        return merged;
    }

    /** Sends the logs; once sent, the pending log and the kept ones are cleared. */
    public static void upload(FailureLogSync sync, JSONArray logs) {
        AtomicBoolean running = (AtomicBoolean) sync.inProgress;
        // inProgress is true only while an upload runs. The finally block clears it even when the
        // uploader throws.
        running.set(true);
        try {
            // On failure the whole list becomes the new history, so the next upload sends it again
            // with newer logs. The pending log is removed either way.
            if (sync.uploader.upload(logs)) {
                ((SharedPreferences) sync.prefs).edit().remove("failure_logs").remove("failure_logs_history").apply();
            } else {
                ((SharedPreferences) sync.prefs).edit().putString("failure_logs_history", logs.toString())
                        .remove("failure_logs").apply();
            }
        } finally {
            running.set(false);
        }
    }

    /** Sends logs to the server; true when they arrived. */
    public interface Uploader {
        boolean upload(JSONArray logs);
    }
}
