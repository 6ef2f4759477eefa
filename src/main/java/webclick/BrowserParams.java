package webclick;

/**
 * How a click's URL should be opened.
 */
public final class BrowserParams {
    public final boolean inApp;

    /**
     * Immutable: inApp is fixed at construction.
     */
    public BrowserParams(boolean inApp) {
        this.inApp = inApp;
    }
}
