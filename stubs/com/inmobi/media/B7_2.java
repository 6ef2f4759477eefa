// Stand-in for InMobi's com.inmobi.media.B7_2: a video view whose deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

public class B7_2 extends View {
    public B7_2(Context context) {
        super(context);
    }

    public static void a(B7_2 view, MediaPlayer player, int width, int height) {
    }
}
