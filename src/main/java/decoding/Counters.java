package decoding;

/**
 * A decoder's frame counts, written under this object's lock.
 */
public final class Counters {
    public int renderedFrames;
    public int droppedFrames;
}
