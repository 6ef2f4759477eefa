// Stand-in for WorkManager's ListenableWorker.Result (shrunk name q_2).
package androidx.work;

public class q_2 {
}
