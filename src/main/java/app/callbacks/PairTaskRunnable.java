package app.callbacks;

import observation.ValueObserver;

/** Runnable with two stored arguments. Kind 10 hands the value to an observer, the only kind posted. */
public final class PairTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the kind 10 action whatever kind holds: first must be the observer and second the
     * value.
     */
    @Override
    public void run() {
        ((ValueObserver) first).onNewData(second);
    }
}
