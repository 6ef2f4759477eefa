package browser;

/**
 * The in-app browser's state.
 */
public final class BrowserState {
}
