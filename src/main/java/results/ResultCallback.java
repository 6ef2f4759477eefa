package results;

/** Receives a result. */
public interface ResultCallback {
    /**
     * The result is untyped, so each implementer casts it itself.
     */
    void onResult(Object result);
}
