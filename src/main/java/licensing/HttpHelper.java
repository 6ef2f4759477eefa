package licensing;

import android.util.Log;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/** Opens HTTPS connections with the given request headers. */
public final class HttpHelper {
    public static final Logger log = new Logger();

    private HttpHelper() {
    }

    public static HttpsURLConnection openConnection(String url, Map<String, String> headers) throws IOException {
        // The cast throws ClassCastException when the URL is plain http.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        // Null headers are allowed and mean no request properties are set.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // setRequestProperty replaces any earlier value for the same key.
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Returned unconnected, so the caller can still change the request before sending.
        return connection;
    }

    /** The network log. */
    public static final class Logger {
        public void logError(String message, Object[] args) {
            Log.e("HttpHelper", message + Arrays.toString(args));
        }
    }
}
