package app.completion;

/** Runs once every part it waits for is done; the caller hands it in. */
public interface Completion extends Runnable {
}
