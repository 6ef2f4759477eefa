package publisher;

/** The publisher's listener for an ad's load results; the publisher's app hands it in. */
public interface AdListener {
    /**
     * Receives the code and message handed to the publisher.
     */
    void onAdLoadFailed(PublisherError error);

    void onAdExpired();
}
