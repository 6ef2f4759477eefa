package widget;

/** Hears when a tracked view is shown and when it counts an impression. */
public interface ViewCallback {
    /**
     * Whether the view counts as shown; an impression is reported separately.
     */
    boolean onVisibilityShown();

    void onVisibilityImpression();
}
