package futures;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that has already failed with error; kind tells which call made it. */
public final class FailedFuture extends AbstractFuture<Object> {
    public final int kind;

    public FailedFuture(Throwable error, int kind) {
        this.kind = kind;
        setException(error);
    }
}
