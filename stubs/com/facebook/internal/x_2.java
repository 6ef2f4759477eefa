// Stand-in for the Facebook SDK's fetched app settings manager (shrunk name x_2).
package com.facebook.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class x_2 {
    /** The settings fetched so far, by application id. */
    public static final Map<String, Settings> fetched = new ConcurrentHashMap<>();

    /** The app's fetched settings; l is the event detection config as JSON text. */
    public static final class Settings {
        public final String l;

        public Settings(String eventDetectionConfig) {
            this.l = eventDetectionConfig;
        }
    }

    private x_2() {
    }

    /** The settings fetched for the application, or null; nothing is fetched here. */
    public static Settings k(String applicationId, boolean forceRequery) {
        return applicationId == null ? null : fetched.get(applicationId);
    }
}
