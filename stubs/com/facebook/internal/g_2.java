// Stand-in for the Facebook SDK's attribution identifiers (shrunk name g_2); no advertising id service here.
package com.facebook.internal;

import android.content.Context;

public final class g_2 {
    public final String androidAdvertiserId;

    public g_2(String androidAdvertiserId) {
        this.androidAdvertiserId = androidAdvertiserId;
    }

    /** The identifiers of this device, or null without a context to read them from. */
    public static g_2 b(Context context) {
        return context == null ? null : new g_2(null);
    }
}
