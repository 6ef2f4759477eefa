package storage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** One kind of user's stored data, kept in a KeyValueStore. */
public abstract class StorageBase {
    public final Object store;
    public final int kind;

    /**
     * store is held as a plain Object and kind as a bare int; neither is checked here.
     */
    public StorageBase(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    public abstract boolean isCurrentUser();

    public abstract boolean isEnabled();

    public abstract void saveData(JSONObject data);

    public abstract void clear();

    /**
     * loadData declares JSONException, so every caller must catch it or pass it on.
     */
    public abstract JSONObject loadData() throws JSONException;

    public abstract HashMap loadUserIdMap();
}
