package mraid;

/** Orientation properties requested by an MRAID creative. */
public final class MraidOrientation {
    /**
     * When false, MraidView.applyOrientation locks the activity to forceOrientation.
     */
    public final boolean allowOrientationChange;
    /** An ActivityInfo screen orientation. */
    public final int forceOrientation;

    public MraidOrientation(boolean allowOrientationChange, int forceOrientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrientation;
    }
}
