package state;

import updates.StateUpdate;

/**
 * Applies state updates.
 */
public interface UpdateReceiver {
    /**
     * Takes one update per call; the order of calls is up to the caller.
     */
    void applyUpdate(StateUpdate update);
}
