package g0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A future completed by a call to set. */
public class j_2 implements d6.d_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    public Object value;

    public synchronized boolean set(Object result) {
        if (done) {
            return false;
        }
        done = true;
        value = result;
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
        return true;
    }

    @Override
    public synchronized void addListener(Runnable listener, Executor executor) {
        Runnable posted = () -> executor.execute(listener);
        if (done) {
            posted.run();
        } else {
            listeners.add(posted);
        }
    }
}
