package mraid;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import iab.CacheControl;
import layout.CloseClickListener;
import layout.CloseableLayout;

/** A view that shows an MRAID ad and tells its listener what happens. */
public class MraidView extends FrameLayout implements CloseClickListener {
    public MraidAdMeasurer adMeasurer;
    public MraidViewListener listener;
    /**
     * INLINE until set otherwise.
     */
    public PlacementType placementType = PlacementType.INLINE;
    public CacheControl cacheControl = CacheControl.FullLoad;
    public CloseableLayout expandedContainer;
    public boolean destroyed;
    public boolean hasBeenVisible;
    public boolean viewable;
    public boolean loaded;
    public boolean loadingVisible;
    public ViewGroup closeHost;
    public boolean useCustomClose;
    public MraidOrientation orientation;

    public MraidView(Context context) {
        super(context);
    }

    public void onViewabilityChanged(boolean visible) {
        viewable = visible;
    }

    /** Tells the listener once. */
    public void notifyLoaded() {
        // Repeat calls return here, so the listener hears onLoaded at most once. Nothing in this
        // class resets loaded, release included.
        if (loaded) {
            return;
        }
        loaded = true;
        // loaded is set even without a listener, so a listener set later is never told.
        if (listener != null) {
            listener.onLoaded(this);
        }
    }

    public void setLoadingVisible(boolean visible) {
        loadingVisible = visible;
    }

    /** The close control goes on host, unless the creative draws its own. */
    public void setCloseControl(ViewGroup host, boolean useCustomClose) {
        closeHost = host;
        this.useCustomClose = useCustomClose;
    }

    public Context getActivityContext() {
        // A ContextWrapper around an activity is not an Activity, so such a context gives null
        // here.
        Context context = getContext();
        return context instanceof Activity ? context : null;
    }

    public void applyOrientation(MraidOrientation orientation) {
        this.orientation = orientation;
        Context context = getActivityContext();
        // Without an activity, or when change is allowed, the orientation is only stored.
        // orientation must be non-null when the view sits in an activity.
        if (context != null && !orientation.allowOrientationChange) {
            ((Activity) context).setRequestedOrientation(orientation.forceOrientation);
        }
    }

    public void handleClose() {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    @Override
    public void onCloseClick() {
        // Close button clicks take the same path as a programmatic close.
        handleClose();
    }

    public void release() {
        // Marks the view destroyed and drops its children; the listener and measurer stay set.
        destroyed = true;
        removeAllViews();
    }
}
