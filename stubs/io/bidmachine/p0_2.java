// Stand-in for the BidMachine SDK's obfuscated call callback (io.bidmachine.p0_2).
package io.bidmachine;

public class p0_2 {
    private final Runnable action;

    public p0_2(Runnable action) {
        this.action = action;
    }

    public void c() {
        action.run();
    }
}
