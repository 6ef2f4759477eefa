package mraid;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.concurrent.atomic.AtomicBoolean;

/** The view that holds an MRAID creative and reports to its callback. */
public class MraidAdView extends FrameLayout {
    public MraidAdViewCallback callback;
    /**
     * Starts at LOADING; restore moves it to DEFAULT, the only state canHide accepts.
     */
    public ViewState mraidViewState = ViewState.LOADING;
    public final ContentHolder contentHolder = new ContentHolder();
    public final AtomicBoolean closeRequested = new AtomicBoolean();

    public MraidAdView(Context context) {
        super(context);
    }

    public void setViewState(ViewState state) {
        mraidViewState = state;
    }

    /** Only a view in the default state can be hidden. */
    public boolean canHide() {
        return mraidViewState == ViewState.DEFAULT;
    }

    /** Puts the web view back into this view and returns to the default state. */
    public void restore() {
        MraidView webView = contentHolder.webView;
        // Skipped when the web view is already a child here.
        if (webView != null && webView.getParent() != this) {
            // It must leave its old parent first, because addView throws for a view that still has
            // a parent.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            addView(webView);
        }
        // The state becomes DEFAULT even when there is no web view to put back.
        setViewState(ViewState.DEFAULT);
    }

    /** The view that shows the creative. */
    public static final class ContentHolder {
        public MraidView webView;
    }
}
