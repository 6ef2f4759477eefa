/*
 * Mirrors the active-user storage under anonymous keys: data is saved to and read from
 * "anon_user_data", and the id map comes from "anon_user_id_map". clear removes nothing, so
 * anonymous data and its id map stay in the store. isCurrentUser compares the map's "userId"
 * against a fixed literal through StringUtils.matches.
 */
package user.storage;

import storage.StorageBase;

import strings.StringUtils;

import logging.JsonUtils;

import prefs.PreferenceStore;

import storage.KeyValueStore;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnonymousUserStorage extends StorageBase
{
    public AnonymousUserStorage(Object store, int kind)
    {
        super(store, kind);
    }

    @Override
    public final boolean isCurrentUser()
    {
        return StringUtils.matches((String)loadUserIdMap().get("userId"), "");
    }

    @Override
    public final boolean isEnabled()
    {
        return true;
    }

    @Override
    public final void saveData(JSONObject data)
    {
        ((KeyValueStore)store).putString("anon_user_data", data.toString());
    }

    @Override
    public final void clear()
    {
    }

    @Override
    public final JSONObject loadData()
        throws JSONException
    {
        String raw = ((PreferenceStore)((KeyValueStore)store).preferenceStore).getString("anon_user_data");
        String json = raw;
        // A missing, empty or non-JSON stored value becomes "{}", so the result is an empty
        // JSONObject rather than a parse of bad text.
        if (StringUtils.isNullOrEmpty(raw) || !JsonUtils.isJson(raw))
        {
            json = "{}";
        }
        return new JSONObject(json);
    }

    @Override
    public final HashMap loadUserIdMap()
    {
        return JsonUtils.toMap(((PreferenceStore)((KeyValueStore)store).preferenceStore).getString("anon_user_id_map"));
    }
}
