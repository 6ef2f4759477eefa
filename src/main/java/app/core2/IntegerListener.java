/*
 * Two callbacks taking an Integer, which TaskScheduler implements as no-ops.
 */
package app.core2;

public interface IntegerListener {
    void onIntegerRemoved(Integer id);
    void onIntegerUpdated(Integer state);
}
