package serialization;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import report.SessionReport;

/** Reads and writes session reports as JSON text. */
public final class ReportSerializer {
    public static SessionReport parseReport(String text) throws IOException {
        try {
            return new SessionReport(new JSONObject(text));
        } catch (JSONException e) {
            // Malformed JSON reaches callers as an IOException, with the JSON error as its cause.
            throw new IOException(e);
        }
    }

    public String toJson(SessionReport report) {
        // Writes the report's held JSON object as it is.
        return report.json.toString();
    }
}
