package navigation;

import android.content.Context;
import android.content.Intent;

import media.AdAction;

/**
 * Opens what an ad asks for from an activity.
 */
public final class AdNavigator {
    private AdNavigator() {
    }

    public static void open(Context context, AdAction action) {
        // ActivityNotFoundException is not caught here when no app handles action.uri.
        context.startActivity(new Intent(Intent.ACTION_VIEW, action.uri));
    }
}
