package licensing;

/** The callback a network auction result is handed back through; owner is its auction holder. */
public final class LicensingService {
    public final Object owner;
    public final int kind;

    /**
     * Both fields are fixed at construction and never reassigned.
     */
    public LicensingService(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
