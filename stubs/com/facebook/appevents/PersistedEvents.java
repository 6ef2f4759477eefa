// Stand-in for com.facebook.appevents.PersistedEvents (facebook-core): events kept on disk, by pair.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PersistedEvents {
    public final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();

    public void addEvents(AccessTokenAppIdPair pair, List<AppEvent> appEvents) {
        events.computeIfAbsent(pair, k -> new ArrayList<>()).addAll(appEvents);
    }
}
