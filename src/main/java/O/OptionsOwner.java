package O;

/** Owns the options registry that DispatchTask 5 writes to. */
public class OptionsOwner {
    /**
     * Held by reference, so writes through it are seen by every other holder of the registry.
     */
    public final C.OptionsRegistry registry;

    public OptionsOwner(C.OptionsRegistry registry) {
        this.registry = registry;
    }
}
