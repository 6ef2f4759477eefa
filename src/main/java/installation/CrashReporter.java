package installation;

/** The crash reporter: its open session and the report coordinator (ConfigHolder) that writes its events. */
public final class CrashReporter {
    public final Object configHolder;
    public CrashSession currentSession;
    public String currentSessionId;

    public CrashReporter(Object configHolder) {
        this.configHolder = configHolder;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }
}
