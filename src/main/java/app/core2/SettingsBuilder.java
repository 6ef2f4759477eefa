package app.core2;

import android.util.Size;

import camera.Timebase;
import encoderconfig.ColorDataSpace;
import encoderconfig.EncoderConfig;

/**
 * Two roles: the crash reporter's settings (getSettings, the on-demand upload limits) and the
 * builder of a video EncoderConfig (the other fields and build()).
 */
public class SettingsBuilder {
    public double ratePerMinute = 10;
    public double backoffBase = 1.2;
    public int backoffStepSeconds = 60;
    public int queueCapacity = 4;

    public String mimeType;
    public Timebase inputTimebase;
    public Size resolution;
    public int bitrate;
    public int frameRate;
    public int profile;
    public ColorDataSpace dataSpace;

    /**
     * Returns this same object, so changes made through it change these settings.
     */
    public SettingsBuilder getSettings() {
        return this;
    }

    public EncoderConfig build() {
        // Unset fields are passed on as null or zero; nothing is checked here.
        return new EncoderConfig(mimeType, inputTimebase, resolution, bitrate, frameRate, profile, dataSpace);
    }
}
