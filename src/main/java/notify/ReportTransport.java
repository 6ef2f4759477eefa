package notify;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import destination.ReportDestination;
import encoding.PayloadEncoding;

/** The crash reports' transport: posts each payload to the destination. */
public final class ReportTransport {
    public final String name;
    public final ReportDestination destination;
    public final PayloadEncoding encoding;

    public ReportTransport(String name, ReportDestination destination, PayloadEncoding encoding) {
        this.name = name;
        this.destination = destination;
        this.encoding = encoding;
    }

    /** Sends one payload; an answer other than 2xx is an IOException. */
    public void send(String payload) throws IOException {
        // openConnection does not connect yet; a URL with a non-HTTP scheme fails this cast.
        HttpURLConnection connection = (HttpURLConnection) new URL(destination.url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Example: encoding name "json" sends Content-Type application/json.
            connection.setRequestProperty("Content-Type", "application/" + encoding.name);
            // With no key, the header is left off rather than sent empty.
            if (destination.key != null) {
                connection.setRequestProperty("X-Api-Key", destination.key);
            }
            // Closing the stream ends the body before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Example: 204 passes, while 199 and 300 throw.
            if (status < 200 || status >= 300) {
                throw new IOException("Report upload failed: HTTP " + status);
            }
        } finally {
            // Runs on success and on failure, so the connection is always released.
            connection.disconnect();
        }
    }
}
