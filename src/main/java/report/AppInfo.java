package report;

/** The app's process as it appears in a crash event. */
public class AppInfo extends OsInfo {
    public AppInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        super(processName, pid, importance, isDefaultProcess);
    }
}
