// Stand-in for BidMachine's retry-delay store (shrunk name u0_2): keeps the next init retry delay.
package io.bidmachine;

public final class u0_2 implements Runnable {
    public static volatile long savedDelayMs;
    private final long delayMs;

    public u0_2(long delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        savedDelayMs = delayMs;
    }
}
