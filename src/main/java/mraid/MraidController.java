package mraid;

import android.app.Activity;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import mraidui.FadeOut;

/** Drives an MRAID ad view: its expanded container, orientation, countdown and close control. */
public class MraidController {
    public final MraidAdView adView;
    public ViewGroup container;
    /**
     * Boxed, so it can be null as well as hold an orientation value.
     */
    public Integer requestedOrientation;
    public Listener listener;
    public FadeOut countdown;
    public boolean closable;
    public float closeDelay;
    public boolean closeShown;
    /**
     * Weak, so the controller does not keep a finished activity alive; activity() may return null.
     */
    private final WeakReference<Activity> activityRef;

    public MraidController(MraidAdView adView, Activity activity) {
        this.adView = adView;
        this.activityRef = new WeakReference<>(activity);
    }

    public Activity activity() {
        return activityRef.get();
    }

    public void showClose() {
        // Only sets the flag; nothing is drawn here.
        closeShown = true;
    }

    /** Hears that the ad closed. */
    public interface Listener {
        void onClose();
    }
}
