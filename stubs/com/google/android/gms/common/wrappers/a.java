// Stand-in for Google Play services' obfuscated com.google.android.gms.common.wrappers.a: reads a sticky broadcast.
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class a {
    public static Intent d(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
