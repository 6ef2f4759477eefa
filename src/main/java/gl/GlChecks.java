package gl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks that GL work runs in the right state and on the GL thread.
 */
public final class GlChecks {
    private GlChecks() {
    }

    public static void checkInitState(AtomicBoolean initialized, boolean expected) {
        // expected true requires init done; false requires it not yet done.
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGlRenderer is not initialized" : "OpenGlRenderer is already initialized");
        }
    }

    public static void checkThread(Thread glThread) {
        // Compares thread identity; a null glThread always throws.
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Method call must be made on the GL thread");
        }
    }
}
