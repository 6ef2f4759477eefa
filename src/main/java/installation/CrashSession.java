package installation;

import java.util.concurrent.atomic.AtomicBoolean;

/** The open crash report session; finished is set once a crash has ended it. */
public final class CrashSession {
    /**
     * Atomic, so among callers racing on compareAndSet(false, true) exactly one ends the session.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);
}
