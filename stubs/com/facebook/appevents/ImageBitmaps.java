// Stand-in for CameraX's ImageUtil bitmap helper (renamed com.facebook.appevents.ImageBitmaps): no image decoding is available here.
package com.facebook.appevents;

import android.graphics.Bitmap;

import camera.ImageProxy;

public final class ImageBitmaps {
    public static Bitmap createBitmapFromImageProxy(ImageProxy image) {
        // Always throws; CameraX decodes the image.
        throw new UnsupportedOperationException("Image decoding is not available");
    }
}
