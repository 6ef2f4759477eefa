// Stand-in for BidMachine's init request (shrunk name v0_2); there is no server to ask.
package io.bidmachine;

public class v0_2 implements Runnable {
    public final w0 initializer;
    /** The same initializer, under the name the response callbacks read. */
    public final w0 b;

    public v0_2(w0 initializer) {
        this.initializer = initializer;
        this.b = initializer;
    }

    @Override
    public void run() {
    }
}
