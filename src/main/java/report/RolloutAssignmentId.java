package report;

/** Which rollout and variant. */
public class RolloutAssignmentId {
    public final String rolloutId;
    public final String variantId;

    /**
     * Both ids are stored as given; nothing checks for null.
     */
    public RolloutAssignmentId(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
