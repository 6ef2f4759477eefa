package render;

/**
 * Work a renderer runs once it is ready.
 */
public interface PendingTask extends Runnable {
}
