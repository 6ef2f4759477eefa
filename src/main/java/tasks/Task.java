package tasks;

/** A unit of scheduled work: when it runs it is disposed of; a failure goes to onError. */
public interface Task extends Runnable {
    @Override
    default void run() {
        // Catches Throwable, Errors included, so a failure in dispose goes to onError, not run's
        // caller.
        try {
            dispose();
        } catch (Throwable t) {
            onError(t);
        }
    }

    void onError(Throwable t);

    void dispose();
}
