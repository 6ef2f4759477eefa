package core;

/** Hears the response of a request, or its error. */
public interface ResponseCallback {
    void onSuccess(Object result);

    /**
     * Receives a failure as an AdError rather than as an exception.
     */
    void onFail(AdError error);
}
