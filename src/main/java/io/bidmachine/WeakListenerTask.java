/*
 * A scheduled task that holds its expiration listener only weakly, so scheduling never keeps the
 * listener reachable.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

import tasks.TaskHolder;

public final class WeakListenerTask extends TaskHolder {

    public final WeakReference<ExpirationHandler.Listener> listenerRef;

    public WeakListenerTask(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

}
