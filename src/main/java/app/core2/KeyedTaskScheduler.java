/*
 * A TaskScheduler identified by the TaskKey it is given; getKey returns that key's value string.
 */
package app.core2;

import events.EventReporter;

import media.TaskKey;

public final class KeyedTaskScheduler extends TaskScheduler {
    public final TaskKey key;
    public KeyedTaskScheduler(TaskKey key, EventReporter reporter) {
        super(reporter);
        this.key = key;
    }
    @Override
    public final String getKey() {
        return this.key.value;
    }
}
