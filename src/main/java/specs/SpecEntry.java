package specs;

/** A stored work spec: its id, worker class and whether it waits on constraints. */
public final class SpecEntry {
    public final String id;
    public final String workerClassName;
    public final boolean constrained;

    public SpecEntry(String id, String workerClassName, boolean constrained) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.constrained = constrained;
    }

    /**
     * Returns the stored constrained flag; nothing here inspects the actual constraints.
     */
    public boolean hasConstraints() {
        return constrained;
    }
}
