package report;

/** The rollouts attached to an event. */
public class RolloutAssignments {
    public final java.util.List assignments;

    /**
     * The list is kept as given, so later changes to it show here.
     */
    public RolloutAssignments(java.util.List assignments) {
        this.assignments = assignments;
    }
}
