// Stand-in for Firebase Messaging's FirebaseMessaging: only the auto-init flag, kept in memory.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final AutoInit e = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        // The setting is kept in memory only; Firebase stores it and keeps it across restarts.
        e.enabled = enabled;
    }

    /** The auto-init setting. */
    public static final class AutoInit {
        volatile boolean enabled = true;

        public boolean l() {
            return enabled;
        }
    }
}
