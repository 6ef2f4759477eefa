package ads.mediation;

import android.app.Activity;

/** A loaded ad that can be shown; show() runs with state 4 (showing) set. */
public abstract class ShowableGamAd extends AdObject {
    protected ShowableGamAd(NetworkUnit network) {
        super(network);
    }

    /**
     * Under the class rule, state is 4 while this runs.
     */
    public abstract void show(Activity activity, AdShownCallback callback);
}
