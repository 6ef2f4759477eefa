// Stand-in for com.inmobi.ads.rendering.InMobiAdActivity: the Activity that shows a full-screen ad.
package com.inmobi.ads.rendering;

import android.app.Activity;

public class InMobiAdActivity extends Activity {
    /** Back pressed in the ad. */
    public static void a(InMobiAdActivity activity) {
        activity.onBackPressed();
    }
}
