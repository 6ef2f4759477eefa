// Stand-in for Play Billing's internal logging helper (renamed zze): zzl writes a warning line.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
