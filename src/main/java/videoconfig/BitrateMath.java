package videoconfig;

import android.util.Range;

import encoderconfig.ColorDataSpace;

/** Scales a profile's bitrate to the wanted bit depth, frame rate and size. */
public final class BitrateMath {
    private BitrateMath() {
    }

    public static int scaleBitrate(int baseBitrate, int bitDepth, int profileBitDepth, int frameRate, int profileFrameRate,
            int width, int profileWidth, int height, int profileHeight, Range<Integer> range) {
        // Each ratio is taken in double so one below 1 is not cut to 0; e.g. 10,000,000 at 8-bit
        // 30 fps, scaled to 10-bit 60 fps at the same size, gives 25,000,000.
        double ratio = (double) bitDepth / profileBitDepth * ((double) frameRate / profileFrameRate)
                * ((double) width / profileWidth) * ((double) height / profileHeight);
        int bitrate = (int) Math.round(baseBitrate * ratio);
        // A null range leaves the rounded bitrate unclamped.
        return range == null ? bitrate : range.clamp(bitrate);
    }

    /** Profiles carry no color information here, so the data space stays unspecified. */
    public static ColorDataSpace resolveDataSpace(int profile, String mimeType) {
        return ColorDataSpace.UNSPECIFIED;
    }
}
