/*
 * MediaPlayer error listener that hands the player and its what and extra codes to v9_2 or g1_2 by
 * selector and returns their answer unchanged.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;
import com.inmobi.media.v9_2;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final Object target;
    public final int selector;

    public ErrorListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // The returned boolean tells MediaPlayer whether the error was handled; false makes
        // MediaPlayer also call the completion listener.
        switch (selector) {
            case 0:
                return v9_2.a((v9_2) target, player, what, extra);

            default:
                return g1_2.b((g1_2) target, player, what, extra);
        }
    }
}
