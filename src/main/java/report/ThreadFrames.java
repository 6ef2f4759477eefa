package report;

/** One thread of a crash: its importance, name and frames. */
public class ThreadFrames {
    public final int importance;
    public final String name;
    public final java.util.List frames;

    /**
     * The frames list is kept as passed, not copied.
     */
    public ThreadFrames(int importance, String name, java.util.List frames) {
        this.importance = importance;
        this.name = name;
        this.frames = frames;
    }
}
