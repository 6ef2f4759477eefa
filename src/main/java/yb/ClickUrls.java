package yb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Click URL helpers. */
public final class ClickUrls {
    private ClickUrls() {
    }

    /** Parses url; null for an empty one. */
    public static Uri parse(String url) {
        // Both null and empty give null, so callers need only one check.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    /** Whether url is a web address, whose redirects are followed off the main thread before opening. */
    public static boolean isWebUrl(String url) {
        Uri uri = parse(url);
        String scheme = uri == null ? null : uri.getScheme();
        // The scheme is compared ignoring case, so "HTTPS" counts; a URL without a scheme, like
        // "example.com/x", is not a web URL.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Opens url in a new task; false when nothing could open it. */
    public static boolean open(Context context, String url) {
        Uri uri = parse(url);
        if (uri == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets a non-activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
