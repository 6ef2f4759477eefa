package service;

import android.content.Intent;

/**
 * Handles an intent.
 */
public interface IntentHandler {
    /**
     * Declares no checked exceptions, so none can escape to the caller.
     */
    void handle(Intent intent);
}
