package yb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Click URL helpers. */
public final class j_2 {
    private j_2() {
    }

    /** Parses url; null for an empty one. */
    public static Uri x(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    /** Whether url is a web address, whose redirects are followed off the main thread before opening. */
    public static boolean p(String url) {
        Uri uri = x(url);
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /** Opens url in a new task; false when nothing could open it. */
    public static boolean t(Context context, String url) {
        Uri uri = x(url);
        if (uri == null) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
