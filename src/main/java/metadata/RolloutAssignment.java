package metadata;

/** A rollout the app is in, as kept for crash reports. */
public interface RolloutAssignment {
}
