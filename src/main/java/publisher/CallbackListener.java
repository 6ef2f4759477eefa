package publisher;

/** Passes an ad's load results on to the publisher's listener, if one is set. */
public class CallbackListener implements AdListener {
    public volatile AdListener delegate;

    public CallbackListener(AdListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoadFailed(PublisherError error) {
        // Read once into a local, so a delegate cleared meanwhile cannot cause a call on null.
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdLoadFailed(error);
        }
    }

    @Override
    public void onAdExpired() {
        AdListener listener = delegate;
        if (listener != null) {
            listener.onAdExpired();
        }
    }
}
