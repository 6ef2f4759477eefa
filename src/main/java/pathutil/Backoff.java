package pathutil;

public final class Backoff {
    private Backoff() {
    }

    /** (count - first) steps of stepMs, at most maxMs. */
    public static long backoffDelay(int count, int first, int stepMs, int maxMs) {
        // Example: count 5, first 2, step 1000, max 2500 gives 2500. A count below first gives a
        // negative delay. The long cast keeps the product from overflowing int.
        return Math.min((long) (count - first) * stepMs, maxMs);
    }
}
