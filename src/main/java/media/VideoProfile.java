package media;

/** One video entry of a camera's encoder profiles. */
public final class VideoProfile {
    public final int profile;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int bitDepth;

    /**
     * Six int arguments in field order, so swapping width and height still compiles.
     */
    public VideoProfile(int profile, int bitrate, int frameRate, int width, int height, int bitDepth) {
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
    }
}
