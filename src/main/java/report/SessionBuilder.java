package report;

import org.json.JSONException;
import org.json.JSONObject;

/** Copies a session report with a new installation id or auth token. */
public final class SessionBuilder {
    private final JSONObject json;
    public String installationId;
    public String authToken;

    public SessionBuilder(JSONObject json) {
        this.json = json;
    }

    public SessionReport build() {
        try {
            // Parsing the printed JSON gives a deep copy, so the new report shares no nested
            // objects with the old one.
            JSONObject copy = new JSONObject(json.toString());
            // put with a null value removes the key, so a null id or token leaves it absent.
            copy.put("installationId", installationId);
            copy.put("authToken", authToken);
            return new SessionReport(copy);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
