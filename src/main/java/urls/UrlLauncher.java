package urls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import browsing.BrowserResultCallback;

/**
 * Opens a URL with a view intent; a fallback launch lets the chooser pick the app.
 */
public final class UrlLauncher {
    public final boolean chooser;

    public UrlLauncher(boolean chooser) {
        this.chooser = chooser;
    }

    public void launch(Context context, String url, BrowserResultCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (chooser) {
            // The chooser makes the system ask which app opens the URL, even when a default is
            // set.
            intent = Intent.createChooser(intent, null);
        }
        // Without this flag, starting from a non-Activity context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            callback.onResult(true);
        } catch (RuntimeException e) {
            callback.onResult(false);
        }
    }
}
