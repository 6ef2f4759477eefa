package webad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A web ad's view; it may know the activity it is shown in.
 */
public class WebAdView extends FrameLayout {
    private Context activityContext;

    public WebAdView(Context context) {
        super(context);
    }

    /**
     * Returns null when no activity is known for this view.
     */
    public Context getActivityContext() {
        return activityContext;
    }
}
