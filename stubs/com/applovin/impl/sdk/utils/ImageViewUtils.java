// Stand-in for AppLovin's com.applovin.impl.sdk.utils.ImageViewUtils: its deferred calls do nothing here.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void g(com.applovin.impl.sdk.k sdk, Bitmap bitmap, ImageView imageView) {
    }
    public static void e(String error, com.applovin.impl.sdk.k sdk, android.widget.ImageView view, android.net.Uri uri) {}
}
