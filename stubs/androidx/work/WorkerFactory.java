// Stand-in for WorkManager's WorkerFactory: a makes a worker of the class named, null if there is none.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    public ListenableWorker a(Context context, String className, Object parameters) {
        try {
            return Class.forName(className).asSubclass(ListenableWorker.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
