// Stand-in for CameraX's androidx.camera.core.ImageProcessingUtil: no YUV conversion is available here.
package androidx.camera.core;

import java.nio.ByteBuffer;

import camera.ImageFrame;
import camera.ImageProxy;
import camera.ImageReaderHolder;

public final class ImageProcessingUtil {
    public static ImageFrame convertYUVToRGB(ImageProxy image, ImageReaderHolder reader, ByteBuffer buffer,
                                             int rotationDegrees, boolean onePixelShiftEnabled) {
        // Always throws, unlike CameraX's conversion.
        throw new UnsupportedOperationException("YUV conversion is not available");
    }
}
