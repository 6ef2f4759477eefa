// Stand-in for the Facebook SDK's utility class (shrunk name H_2): JSON array to string list.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class H_2 {
    private H_2() {
    }

    public static List<String> g(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
    public static String m(android.content.Context context) { return context.getResources().getConfiguration().getLocales().get(0).getLanguage(); }
}
