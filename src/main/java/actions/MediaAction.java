package actions;

/** A media action requested by an ad's creative. */
public final class MediaAction {
    /**
     * The name is kept as given; no set of allowed names is enforced here.
     */
    public final String name;

    public MediaAction(String name) {
        this.name = name;
    }
}
