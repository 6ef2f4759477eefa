// Stand-in for the SDK's obfuscated image-reader factory (io.bidmachine.StringHelper): a plain ImageReader.
package io.bidmachine;

import android.media.ImageReader;

public class StringHelper {
    public static ImageReader createImageReader(int width, int height, int format, int maxImages) {
        return ImageReader.newInstance(width, height, format, maxImages);
    }
}
