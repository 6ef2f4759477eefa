package v;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** The camera control: its executor, its capture result listeners and its capture triggers. */
public class l {
    public final Executor c;
    public final Set<K_2> listeners = new HashSet<>();
    public final Trigger h = new Trigger();
    public final Trigger i = new Trigger();

    public l(Executor c) {
        this.c = c;
    }

    public void r(K_2 listener) {
        listeners.add(listener);
    }

    /** A capture step that waits for its completer or runs at once. */
    public static class Trigger {
        public g0.Completer pending;
        public int runs;

        public void e(g0.Completer completer) {
            pending = completer;
        }

        public void c() {
            runs++;
        }
    }
}
