package lc;

import android.content.Context;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Kind 14 follows a click URL's redirects, opens where they end and reports the outcome on the main thread. */
public final class ClickRedirectTask implements Runnable {
    private static final int MAX_REDIRECTS = 10;

    private final int kind;
    private final Context context;
    private final String url;
    private final yb.ClickResultHandler handler;

    public ClickRedirectTask(int kind, Context context, String url, yb.ClickResultHandler handler) {
        this.kind = kind;
        this.context = context;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        String target = resolve(url);
        // Only the report goes to the main thread; resolving runs on the calling thread.
        threads.UiThread.run(new B.ClickResultTask(12, handler, yb.ClickUrls.open(context, target)));
    }

    private static String resolve(String start) {
        String current = start;
        // Stops after 10 hops, or once the URL is no longer a web URL.
        for (int i = 0; i < MAX_REDIRECTS && yb.ClickUrls.isWebUrl(current); i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(current).openConnection();
                // Redirects are followed one hop at a time so each Location can be checked.
                connection.setInstanceFollowRedirects(false);
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                // A code outside 3xx or a missing Location ends the chain at the current URL.
                if (code < 300 || code >= 400 || location == null) {
                    break;
                }
                // A Location of another scheme (a store link) is where the redirects end.
                current = !yb.ClickUrls.isWebUrl(location) && android.net.Uri.parse(location).isAbsolute() ? location : new URL(new URL(current), location).toString();
            } catch (IOException | RuntimeException e) {
                // A failed hop keeps the last URL reached, so the click still opens something.
                break;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return current;
    }
}
