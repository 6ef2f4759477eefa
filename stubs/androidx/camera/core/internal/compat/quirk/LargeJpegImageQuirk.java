// Stand-in for CameraX's androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk: devices whose JPEGs carry padding after the image.
package androidx.camera.core.internal.compat.quirk;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class LargeJpegImageQuirk {
    /** Samsung models affected. */
    public static final Set<String> a = new HashSet<>(Arrays.asList("SM-A520F", "SM-A520K", "SM-A520L", "SM-A520S", "SM-A520W"));

    /** Models of other makers affected. */
    private static final Set<String> OTHER_MODELS = new HashSet<>(Arrays.asList("VIVO 1610"));

    /** Whether this device is an affected model of another maker. */
    public static boolean e() {
        return "vivo".equalsIgnoreCase(Build.BRAND) && OTHER_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
