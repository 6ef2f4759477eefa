package util;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** True when the text is a JSON object or array. */
    public static boolean isJson(String s) {
        if (s == null) {
            return false;
        }
        try {
            new JSONObject(s);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(s);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /** The top-level entries of a JSON object; empty for missing or broken text. */
    public static HashMap toMap(String s) {
        HashMap map = new HashMap();
        if (s == null || s.isEmpty()) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(s);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }
}
