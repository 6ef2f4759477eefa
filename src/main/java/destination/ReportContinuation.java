package destination;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import installation.SessionReportFile;

/** Kind 16: after a report is sent, its file is deleted; a failed send keeps it for later. */
public final class ReportContinuation implements Continuation<Object, Boolean> {
    public final Object owner;
    public final int kind;

    public ReportContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Boolean then(Task<Object> task) {
        // A failed send returns false and leaves the report file on disk for later.
        if (!task.isSuccessful()) {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
        // The task's result must be a SessionReportFile, or this cast throws.
        SessionReportFile report = (SessionReportFile) task.getResult();
        // A failed delete is not logged, and true is still returned.
        if (report.file.delete()) {
            Log.d("FirebaseCrashlytics", "Deleted report file: " + report.file.getPath());
        }
        return true;
    }
}
