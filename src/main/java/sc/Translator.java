package sc;

import com.android.billingclient.api.BillingResult;

/** Turns billing results into the messages of the Flutter side. */
public class Translator {
    /**
     * Copies only the response code and debug message; nothing else of the result is carried.
     */
    public static PlatformBillingResult fromBillingResult(BillingResult result) {
        return new PlatformBillingResult(result.getResponseCode(), result.getDebugMessage());
    }
}
