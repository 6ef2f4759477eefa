package app.mediautil

import android.content.Context
import android.content.pm.PackageManager

/** Device checks. */
object ValueUtils {
    /** Whether the device is a car, where the player does not use the spatializer. */
    @JvmStatic
    fun isRestrictedDevice(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
}
