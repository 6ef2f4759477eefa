package sc;

import com.android.billingclient.api.BillingResult;

/** Turns billing results into the messages of the Flutter side. */
public class J_2 {
    public static n_2 a(BillingResult result) {
        return new n_2(result.getResponseCode(), result.getDebugMessage());
    }
}
