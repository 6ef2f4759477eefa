package targeting;

/** Receives targeting updates for a request. */
public interface TargetingCallback {
}
