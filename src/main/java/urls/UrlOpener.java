package urls;

import android.content.Context;

import browsing.BrowserResultCallback;

/**
 * Opens ad URLs outside the app.
 */
public final class UrlOpener {
    public static final UrlLauncher externalLauncher = new UrlLauncher(false);
    public static final UrlLauncher fallbackLauncher = new UrlLauncher(true);

    private UrlOpener() {
    }

    /** Trims the URL and gives a scheme-less one https. */
    public static String normalize(String url) {
        String trimmed = url.trim();
        return trimmed.contains("://") ? trimmed : "https://" + trimmed;
    }

    public static void open(Context context, String url, BrowserResultCallback callback) {
        // Only the non-chooser launcher is used here.
        externalLauncher.launch(context, normalize(url), callback);
    }
}
