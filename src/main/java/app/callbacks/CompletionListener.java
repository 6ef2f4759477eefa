/*
 * MediaPlayer completion listener that forwards the finished player to v9_2 or g1_2, picking the
 * class by selector; the target is kept as Object and cast on each callback.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.g1_2;
import com.inmobi.media.v9_2;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int selector;

    public CompletionListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Selector 0 expects a v9_2 target and any other value a g1_2; the wrong pairing throws
        // ClassCastException when playback completes.
        switch (selector) {
            case 0:
                v9_2.a((v9_2) target, player);
                return;

            default:
                g1_2.a((g1_2) target, player);
                return;
        }
    }
}
