package tracking;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers for the tracking classes.
 */
public final class TrackingUtils {

    public interface Clock {
        long now();
    }

    /**
     * A replaceable time source in milliseconds. Tracker reads it for the session start.
     */
    public static Clock clock = System::currentTimeMillis;

    private TrackingUtils() {
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static boolean isEmpty(String value) {
        // Null and whitespace-only text both count as empty.
        return value == null || value.trim().isEmpty();
    }

    public static String sdkVersion(Tracker tracker) {
        // Fixed text. The tracker argument is not read.
        return "Android/1.0";
    }

    /** Posts a JSON body; true for a 2xx answer. */
    public static boolean post(String endpoint, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            // 10 seconds each for connecting and reading. A timeout reaches the caller as an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // A 4xx or 5xx answer returns false rather than throwing. So does a redirect that is
            // not followed.
            int status = connection.getResponseCode();
            return status >= 200 && status < 300;
        } finally {
            // Runs on every path, including exceptions.
            connection.disconnect();
        }
    }
}
