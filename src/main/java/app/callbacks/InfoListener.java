/*
 * MediaPlayer info listener that passes the player and its what and extra codes to v9_2.b or
 * g1_2.a by selector and returns their result.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;
import com.inmobi.media.v9_2;

public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final Object target;
    public final int selector;

    public InfoListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        // The returned boolean tells MediaPlayer whether the info event was handled.
        switch (selector) {
            case 0:
                return v9_2.b((v9_2) target, player, what, extra);

            default:
                return g1_2.a((g1_2) target, player, what, extra);
        }
    }
}
