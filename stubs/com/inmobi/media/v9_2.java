// Stand-in for InMobi's com.inmobi.media.v9_2: a video view whose deferred calls do nothing here.
package com.inmobi.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

public class v9_2 extends View {
    public v9_2(Context context) {
        super(context);
    }

    public static void a(v9_2 player, MediaPlayer mediaPlayer) {
    }

    public static boolean a(v9_2 player, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public static boolean b(v9_2 player, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public static void c(v9_2 player, MediaPlayer mediaPlayer, int width, int height) {
    }

    public static void a(v9_2 player) {
    }

    public static void b(v9_2 player) {
    }

    public static void c(v9_2 player) {
    }

    public static void e(v9_2 player) {
    }

    public static void a(v9_2 player, Uri uri) {
    }
}
