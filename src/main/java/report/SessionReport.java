package report;

import org.json.JSONObject;

/** A stored session report: its JSON, with the installation id and auth token it is sent with. */
public final class SessionReport {
    public final JSONObject json;
    public final String installationId;
    public final String authToken;

    public SessionReport(JSONObject json) {
        this.json = json;
        // The null fallback gives null when the key is missing.
        this.installationId = json.optString("installationId", null);
        this.authToken = json.optString("authToken", null);
    }

    public SessionBuilder toBuilder() {
        // The builder gets this same JSON object; build copies it before changing anything.
        SessionBuilder builder = new SessionBuilder(json);
        builder.installationId = installationId;
        builder.authToken = authToken;
        return builder;
    }
}
