package app.analytics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

import app.network.NetworkException;

/** Sends analytics events to the endpoint that the SDK's settings name. */
public class EventSender {
    public final Object store;
    public final String endpoint;

    public EventSender(Object store, String endpoint) {
        this.store = store;
        this.endpoint = endpoint;
    }

    /** Posts the events as a JSON array and returns the HTTP status; retry marks a resend. */
    public static int sendEvents(EventSender sender, JSONArray events, boolean retry) throws NetworkException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(sender.endpoint).openConnection();
            connection.setRequestMethod("POST");
            // Must be set before getOutputStream, or the POST body cannot be written.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Example: a resend carries the header X-Retry: true.
            connection.setRequestProperty("X-Retry", String.valueOf(retry));
            // The body stream is closed before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(events.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any HTTP status is returned, error codes included; only I/O failures throw.
            return connection.getResponseCode();
        } catch (IOException e) {
            throw new NetworkException("Sending events failed", e);
        } finally {
            if (connection != null) {
                // Disconnect runs on success and on failure alike.
                connection.disconnect();
            }
        }
    }
}
