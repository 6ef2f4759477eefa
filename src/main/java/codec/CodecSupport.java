package codec;

import android.media.MediaCodecInfo;

/**
 * Access to the platform's codec list.
 */
public interface CodecSupport {

    boolean secureDecodersExplicit();

    int getCodecCount();

    /**
     * index runs from 0 to getCodecCount() minus one.
     */
    MediaCodecInfo getCodecInfoAt(int index);

    boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresFeature(String name, MediaCodecInfo.CodecCapabilities capabilities);
}
