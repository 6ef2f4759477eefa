// Stand-in for BidMachine's rendering controller (shrunk name a): a() handles back.
package io.bidmachine.rendering.internal;

public class a {
    public void a() {
    }
}
