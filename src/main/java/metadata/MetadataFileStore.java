package metadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import app.crashreport.ConfigHolder;

/** Where the crash metadata files go: the file store holder (an app.crashreport.ConfigHolder). */
public final class MetadataFileStore {
    public final Object fileStore;

    public MetadataFileStore(Object fileStore) {
        this.fileStore = fileStore;
    }

    /** Writes a session's keys as JSON into its folder under "sessions": "internal-keys" or "keys". */
    public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) {
        // The path is store/sessions/<sessionId>; fileStore must be a ConfigHolder or this cast
        // throws.
        File dir = new File(new File((File) ((ConfigHolder) fileStore).store, "sessions"), sessionId);
        ConfigHolder.ensureDirectory(dir);
        // FileOutputStream replaces the whole file, so keys must be the complete set, not only the
        // changed entries.
        try (OutputStream out = new FileOutputStream(new File(dir, internal ? "internal-keys" : "keys"))) {
            out.write(new JSONObject(keys).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only logged; the caller is not told.
            android.util.Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
        }
    }
}
