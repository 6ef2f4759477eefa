package app.tasks;

/**
 * Receives the outcome of a task future; run() calls exactly one of these two methods per task.
 */
public interface ResultCallback {
    void onSuccess(Object result);
    void onFailure(Throwable t);
}
