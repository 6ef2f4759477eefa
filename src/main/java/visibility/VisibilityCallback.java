package visibility;

/** Hears about the visibility of a tracked view. */
public interface VisibilityCallback {
    /** Whether the tracked view counts as shown. */
    boolean onVisibilityShown();

    /** The tracked view has made an impression. */
    void onVisibilityImpression();
}
