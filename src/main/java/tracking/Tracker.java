package tracking;

/**
 * The tracking instance: its settings, session, app details and event queue.
 */
public class Tracker {

    /**
     * Nothing in this class assigns it, so it is null until set.
     */
    public static Tracker instance;

    public static class Session {
        public long startTime;
        public long sequence;

        public Session(long startTime) {
            this.startTime = startTime;
        }
    }

    public static class AppInfo {
        public final String appVersion;
        public String customUserId;

        public AppInfo(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    public final TrackingConfig config;
    public final AppInfo appInfo;
    public final EventQueue eventQueue;
    public Session session;
    public boolean initialized;

    public Tracker(TrackingConfig config, AppInfo appInfo, ApiDispatcher dispatcher) {
        this.config = config;
        this.appInfo = appInfo;
        this.eventQueue = new EventQueue(dispatcher);
        // The start time is read through TrackingUtils.clock, which can be replaced. The sequence
        // starts at 0.
        this.session = new Session(TrackingUtils.clock.now());
    }
}
