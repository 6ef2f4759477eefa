// Stand-in for the BidMachine SDK's io.bidmachine.ExpirationHandler: its listener and scheduler types.
package io.bidmachine;

import tasks.TaskHolder;

public class ExpirationHandler {

    public interface Listener {
        void onExpired();
    }

    public interface TaskScheduler {
        void scheduleTask(TaskHolder task, long delay);

        void cancelTask(TaskHolder task);
    }
}
