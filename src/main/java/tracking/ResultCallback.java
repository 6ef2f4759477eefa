package tracking;

/** Receives the answer to a Flutter method call; the Flutter engine hands it in. */
public interface ResultCallback {
    void success(Object result);
}
