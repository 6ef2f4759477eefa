package installation;

import app.crashreport.ConfigHolder;

/** The crash reporter: its open session and the report coordinator (ConfigHolder) that writes its events. */
public final class CrashReporter {
    public final ConfigHolder configHolder;
    /**
     * Both the session and its id start as null, and getCurrentSessionId returns null until an id
     * is assigned.
     */
    public CrashSession currentSession;
    public String currentSessionId;

    public CrashReporter(ConfigHolder configHolder) {
        this.configHolder = configHolder;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }
}
