package app.proxy;

/**
 * Holder used for several jobs, picked by kind: 24 is the device and app facade built for the SDK
 * context (first the application, second the platform callbacks); for an insets animation first
 * and second are its lower and upper bounds.
 */
public class CacheManager {
    public final int kind;
    public final Object first;
    public final Object second;

    public CacheManager(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** Kind 24: the app's version name, or "" when it can't be read. */
    public String getAppVersion() {
        // For kind 24, first must be a Context; for other kinds this cast throws.
        android.content.Context context = (android.content.Context) first;
        try {
            // versionName can be null, and getPackageInfo can throw NameNotFoundException; both
            // cases give "".
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version == null ? "" : version;
        } catch (Exception e) {
            return "";
        }
    }

    /** Kind 24: the app's label. */
    public String getAppName() {
        android.content.Context context = (android.content.Context) first;
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Kind 24: the app's own random device id. */
    public String getDeviceId() {
        return device.DeviceIds.getAnonymousDeviceId((android.content.Context) first);
    }

    /**
     * Reads the default locale on every call, so it follows later locale changes; for example
     * "en-US".
     */
    public String getLanguage() {
        return java.util.Locale.getDefault().toLanguageTag();
    }

    /**
     * Static and independent of kind; it measures the data partition.
     */
    public static device.StorageInfo getStorageInfo() {
        java.io.File data = android.os.Environment.getDataDirectory();
        return new device.StorageInfo(data.getTotalSpace(), data.getUsableSpace());
    }

    /** As a stack trimmer: a trace longer than 1024 frames keeps its first and last 512. */
    public StackTraceElement[] trimStackTrace(StackTraceElement[] frames) {
        // At most 1024 frames: the same array comes back, not a copy.
        if (frames.length <= 1024) {
            return frames;
        }
        // For example, 3000 frames keep 0..511 and 2488..2999, and the 1976 frames in the middle
        // are dropped.
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(frames, 0, trimmed, 0, 512);
        System.arraycopy(frames, frames.length - 512, trimmed, 512, 512);
        return trimmed;
    }
}
