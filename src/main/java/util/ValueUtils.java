package util;

/** Small value helpers shared across the app. */
public final class ValueUtils {
    private ValueUtils() {}

    /** The Bundle key of field i: i in base 36. */
    public static String toKey(int i) {
        // Lowercase base 36. For example, 10 gives "a" and 36 gives "10". Negatives keep a minus
        // sign.
        return Integer.toString(i, 36);
    }

    /**
     * Index of the last element of the sorted array that is at or below value. With stayInBounds a
     * value below every element gives 0 instead of -1.
     */
    public static int floorIndex(long[] array, long value, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // For example, [10, 20, 30] with 25 gives 1. With 5, or with an empty array, it gives -1,
        // or 0 with stayInBounds.
        return stayInBounds && found < 0 ? 0 : found;
    }

    /** True on a car head unit (automotive). */
    public static boolean isRestrictedDevice(android.content.Context context) {
        return context.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_AUTOMOTIVE);
    }
}
