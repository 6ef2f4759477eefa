package adapter;

/**
 * The rewarded ad's callback; it is handed on wherever a plain AdListener is taken.
 */
public interface AdCallbackCompat extends AdListener {
}
