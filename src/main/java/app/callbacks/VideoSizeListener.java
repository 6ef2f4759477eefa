/*
 * Video size listener that passes the player and its new width and height to B7_2.a or v9_2.c by
 * selector.
 */
package app.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.B7_2;
import com.inmobi.media.v9_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Declared as View but cast to B7_2 or v9_2 on each callback, so the object passed in must be
     * the type the selector expects.
     */
    public final View view;
    public final int selector;

    public VideoSizeListener(View view, int selector) {
        this.selector = selector;
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        switch (selector) {
            case 0:
                B7_2.a((B7_2) view, player, width, height);
                return;

            default:
                v9_2.c((v9_2) view, player, width, height);
                return;
        }
    }
}
