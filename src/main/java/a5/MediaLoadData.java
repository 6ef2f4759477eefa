package a5;

/** The data of a media load. */
public class MediaLoadData {
    /**
     * Starts at zero; any caller may write it.
     */
    public int a;
}
