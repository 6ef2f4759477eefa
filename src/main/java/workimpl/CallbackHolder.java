package workimpl;

import poller.NotificationPoller;

/**
 * Holder used for several jobs, picked by kind; kind 11 starts and stops a notification poller. As
 * the support SDK's platform, first is its store (a storage.KeyValueStore) and second its
 * notification manager.
 */
public class CallbackHolder {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Both start and stop cast first to NotificationPoller, so they suit kind 11 only; other kinds
     * throw ClassCastException.
     */
    public void start() {
        ((NotificationPoller) first).start();
    }

    public void stop() {
        ((NotificationPoller) first).stop();
    }
}
