/*
 * Single no-argument callback, which TaskScheduler implements as a no-op.
 */
package app.core2;

public interface ResetListener {
    void onReset();
}
