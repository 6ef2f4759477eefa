// Stand-in for Google Mobile Ads com.google.android.gms.ads.OnPaidEventListener: told an ad's paid value.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
