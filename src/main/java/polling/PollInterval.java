package polling;

/** A polling interval in ms: initial, increment and max. The notification poller waits initial before its first poll. */
public final class PollInterval {
    /**
     * Read by NotificationPoller.start as the delay before the first poll.
     */
    public long initial;
    public long max;
    public long increment;
}
