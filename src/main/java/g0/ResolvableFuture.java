package g0;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed by a call to set. */
public class ResolvableFuture extends AbstractFuture<Object> {
    public Object value;

    @Override
    public synchronized boolean set(Object result) {
        if (isDone()) {
            return false;
        }
        value = result;
        return super.set(result);
    }
}
