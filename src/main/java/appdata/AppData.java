package appdata;

/** The app the crash reports are about. */
public final class AppData {
    public final String packageName;
    public final String versionName;

    /**
     * Both values are stored as given; nothing here checks for null.
     */
    public AppData(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }
}
