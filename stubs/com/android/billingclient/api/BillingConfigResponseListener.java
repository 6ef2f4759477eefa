// Stand-in for Play Billing's com.android.billingclient.api.BillingConfigResponseListener: a listener handed to the billing client.
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult result, BillingConfig config);
}
