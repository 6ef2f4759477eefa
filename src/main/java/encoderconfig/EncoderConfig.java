package encoderconfig;

import android.util.Size;

import app.core2.SettingsBuilder;
import camera.Timebase;

/** A resolved video encoder configuration. */
public final class EncoderConfig {
    public final String mimeType;
    public final Timebase inputTimebase;
    public final Size resolution;
    public final int bitrate;
    public final int frameRate;
    public final int profile;
    public final ColorDataSpace dataSpace;

    /**
     * Values are stored as given, with no range check on bitrate, frame rate or resolution.
     */
    public EncoderConfig(String mimeType, Timebase inputTimebase, Size resolution, int bitrate, int frameRate, int profile, ColorDataSpace dataSpace) {
        this.mimeType = mimeType;
        this.inputTimebase = inputTimebase;
        this.resolution = resolution;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.profile = profile;
        this.dataSpace = dataSpace;
    }

    /**
     * Each call returns a new builder.
     */
    public static SettingsBuilder builder() {
        return new SettingsBuilder();
    }
}
