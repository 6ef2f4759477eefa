package loaders;

/** Loads the user's data for a session. */
public class Loader {
    /** Kind of the loader that the SDK builds by default. */
    public static final int DEFAULT = 9;

    public final int kind;
    public Object session;

    public Loader(int kind) {
        this.kind = kind;
    }
}
