package tasks;

/**
 * A Runnable whose work is in doRun.
 */
public interface RunnableWrapper extends Runnable {

    void doRun();

    /**
     * run only calls doRun, so an exception from doRun reaches run's caller unchanged.
     */
    @Override
    default void run() {
        doRun();
    }
}
