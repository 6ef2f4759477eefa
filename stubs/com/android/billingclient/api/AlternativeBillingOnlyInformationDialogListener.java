// Stand-in for Play Billing's com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener: a listener handed to the billing client.
package com.android.billingclient.api;

public interface AlternativeBillingOnlyInformationDialogListener {
    void onAlternativeBillingOnlyInformationDialogResponse(BillingResult result);
}
