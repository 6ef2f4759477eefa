package user.storage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.player.StorageBase;
import diagnostics.ThrowableInfo;
import storage.KeyValueStore;

/**
 * An identified user's stored data: one JSON object in the holder (a storage.KeyValueStore) under
 * "identity_user_data". Requests go with the user's access token, so no body is needed. The player
 * controls of the base type do nothing here.
 */
public abstract class UserStorageBase extends StorageBase {
    public UserStorageBase(Object holder, int type) {
        super(holder, type);
    }

    @Override
    public JSONObject getJsonState() throws JSONException {
        // An empty string means nothing is stored yet and gives an empty object. A null text
        // throws NullPointerException.
        String text = ((KeyValueStore) getHolder()).get("identity_user_data");
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    @Override
    public void saveJson(JSONObject state) {
        ((KeyValueStore) getHolder()).putString("identity_user_data", state.toString());
    }

    @Override
    public HashMap<String, String> getKeyMap() {
        // Always empty, so only the access token from getAuthParams identifies this user.
        return new HashMap<>();
    }

    @Override
    public boolean requiresBody() {
        return false;
    }

    @Override
    public boolean isUserValid() {
        // A missing token reads as the default "", so the user is invalid. A stored null becomes
        // the text "null" and counts as valid.
        return !String.valueOf(get("", "access_token")).isEmpty();
    }

    @Override
    public HashMap<String, String> getAuthParams() {
        HashMap<String, String> params = new HashMap<>();
        // The access_token key is always present, as "" when no token is stored.
        params.put("access_token", String.valueOf(get("", "access_token")));
        return params;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
    }

    @Override
    public void seekInternal(long positionMs, int windowIndex, boolean isRepeatingCurrentItem) {
    }

    @Override
    public void addListener(ThrowableInfo listener) {
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public void setMediaId(String mediaId) {
    }

    @Override
    public String getMediaId() {
        return "";
    }
}
