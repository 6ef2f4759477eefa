package contextual;

import android.content.Context;
import java.io.File;
import java.util.concurrent.Callable;

/** Produces the file of store number kind in the app's files folder. */
public final class ContextTask implements Callable<File> {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File call() {
        // Only builds a path, <files dir>/datastore/store_<kind>.preferences_pb, so kind 3 gives
        // store_3.preferences_pb; nothing is created on disk.
        return new File(new File(context.getFilesDir(), "datastore"), "store_" + kind + ".preferences_pb");
    }
}
