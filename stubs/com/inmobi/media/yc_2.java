// Stand-in for InMobi's com.inmobi.media.yc_2: an ad web view whose deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;
import android.view.View;
import com.inmobi.ads.WatermarkData;

public class yc_2 extends View {
    public yc_2(Context context) {
        super(context);
    }

    public static void a(yc_2 view, byte[] data, WatermarkData watermark) {
    }

    public static void a(yc_2 view) {
    }

    public static void b(yc_2 view) {
    }

    public static void c(yc_2 view) {
    }
}
