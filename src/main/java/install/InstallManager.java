package install;

/**
 * Owns the install context that the referrer read works on.
 */
public class InstallManager {

    /**
     * Public and mutable: replacing it changes the context that later referrer reads use.
     */
    public Object installContext;

    public InstallManager(Object installContext) {
        this.installContext = installContext;
    }
}
