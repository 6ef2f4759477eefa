package flags;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether open-measurement verification is on. */
public final class OmFlags {

    /**
     * Atomic so every thread sees a change at once; off until set true.
     */
    public static final AtomicBoolean ENABLED = new AtomicBoolean(false);

    private OmFlags() {
    }
}
