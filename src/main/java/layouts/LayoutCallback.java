package layouts;

/**
 * Told the window's layout info.
 */
public interface LayoutCallback {
    /**
     * Called with the window's layout info, passed as an untyped object.
     */
    void accept(Object layoutInfo);
}
