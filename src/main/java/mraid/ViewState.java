package mraid;

/** MRAID view states. */
public enum ViewState {
    /**
     * MraidAdView starts in LOADING, and restore moves it to DEFAULT.
     */
    LOADING,
    DEFAULT,
    RESIZED,
    EXPANDED,
    HIDDEN
}
