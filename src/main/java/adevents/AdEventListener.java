package adevents;

/**
 * Told an ad's messages.
 */
public interface AdEventListener {
    /**
     * A single abstract method, so it can be given as a lambda.
     */
    void onMessage(String message);
}
