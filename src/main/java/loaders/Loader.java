package loaders;

/** Loads the user's data for a session. */
public class Loader {
    public final int kind;
    /**
     * Starts null; being public, it may be reassigned at any time.
     */
    public Object session;

    public Loader(int kind) {
        this.kind = kind;
    }
}
