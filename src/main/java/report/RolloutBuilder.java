package report;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds one rollout entry of an event; bit 1 of setFlags marks templateVersion as set. */
public final class RolloutBuilder {
    public RolloutAssignmentId assignmentId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public byte setFlags;

    public JSONObject build() {
        // A long can't be null, so bit 1 records that templateVersion was set.
        if (assignmentId == null || parameterKey == null || parameterValue == null || (setFlags & 1) == 0) {
            throw new IllegalStateException("Missing required properties of a rollout");
        }
        try {
            // The fields of assignmentId are flattened into the top-level object next to the
            // parameter fields.
            return new JSONObject().put("rolloutId", assignmentId.rolloutId).put("variantId", assignmentId.variantId)
                    .put("parameterKey", parameterKey).put("parameterValue", parameterValue).put("templateVersion", templateVersion);
        } catch (JSONException e) {
            // The keys are non-null literals, so this is not expected; wrapping keeps build free
            // of checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
