package logging;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import report.ProcessDetails;

/** The crash reporter's log and its view of the app's processes. */
public final class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();
    /**
     * Both names point to the one shared instance.
     */
    public static final CrashLogger processes = instance;

    public void debug(String message) {
        // The line is written only when the tag is enabled at DEBUG; otherwise the message is
        // dropped.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    /** This process, with the importance the system gives it (0 when unknown). */
    public ProcessDetails currentProcess(Context context) {
        int pid = Process.myPid();
        for (ProcessDetails info : appProcesses(context)) {
            if (info.pid == pid) {
                return info;
            }
        }
        // No ActivityManager, or this pid not among the running processes: falls back to the
        // package name, importance 0, and true.
        return new ProcessDetails(context.getPackageName(), pid, 0, true);
    }

    /**
     * Only processes sharing this app's uid. Empty when the ActivityManager or its process list is
     * unavailable.
     */
    public static ArrayList<ProcessDetails> appProcesses(Context context) {
        ArrayList<ProcessDetails> list = new ArrayList<>();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> running = manager == null ? null : manager.getRunningAppProcesses();
        if (running != null) {
            for (ActivityManager.RunningAppProcessInfo info : running) {
                if (info.uid == Process.myUid()) {
                    // The last argument is true only for the process named exactly like the
                    // package.
                    list.add(new ProcessDetails(info.processName, info.pid, info.importance, info.processName.equals(context.getPackageName())));
                }
            }
        }
        return list;
    }
}
