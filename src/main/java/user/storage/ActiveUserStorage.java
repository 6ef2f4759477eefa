/*
 * Persists the signed-in user's data as a JSON string in a key-value store, with a separate id map
 * under another key that decides whether a user counts as current. loadData falls back to an empty
 * object when the stored text is missing or fails the JSON check. clear removes the id map, resets
 * the data and clears failed entries.
 */
package user.storage;

import storage.StorageBase;

import strings.StringUtils;

import logging.JsonUtils;

import prefs.PreferenceStore;

import storage.KeyValueStore;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveUserStorage extends StorageBase
{
    public ActiveUserStorage(Object store, int kind)
    {
        super(store, kind);
    }

    @Override
    public final boolean isCurrentUser()
    {
        // Values are read as strings, so either key being present and non-empty is enough.
        HashMap userIdMap = loadUserIdMap();
        // Current when the stored map names a user by id or by email.
        return StringUtils.isNotEmpty((String)userIdMap.get("userId")) || StringUtils.isNotEmpty((String)userIdMap.get("userEmail"));
    }

    @Override
    public final boolean isEnabled()
    {
        return true;
    }

    @Override
    public final void saveData(JSONObject data)
    {
        ((KeyValueStore)store).putString("active_user_data", data.toString());
    }

    @Override
    public final void clear()
    {
        KeyValueStore keyvaluestore = (KeyValueStore)store;
        ((PreferenceStore)keyvaluestore.preferenceStore).remove("active_user");
        // The data key is left holding an empty JSON object rather than being removed.
        keyvaluestore.putString("active_user_data", "{}");
        keyvaluestore.clearFailed(new JSONArray());
    }

    @Override
    public final JSONObject loadData()
        throws JSONException
    {
        String raw = ((PreferenceStore)((KeyValueStore)store).preferenceStore).getString("active_user_data");
        String json = raw;
        // Example: a stored value of "abc" fails the JSON check and yields an empty JSONObject
        // instead of reaching the constructor as invalid JSON.
        if (StringUtils.isNullOrEmpty(raw) || !JsonUtils.isJson(raw))
        {
            json = "{}";
        }
        return new JSONObject(json);
    }

    @Override
    public final HashMap loadUserIdMap()
    {
        return JsonUtils.toMap(((PreferenceStore)((KeyValueStore)store).preferenceStore).getString("active_user"));
    }
}
