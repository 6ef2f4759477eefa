package jc;

/** Receives the replies of the billing plug-in to the Flutter side. */
public interface FlutterResult {
    /**
     * Delivers one reply back to the Flutter side, passed on as given.
     */
    void success(Object response);
}
