// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once, with no adapters.
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called at once here; the SDK calls back later.
            listener.onInitializationComplete(Collections.emptyMap());
        }
    }
}
