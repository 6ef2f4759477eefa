// Stand-in for the BidMachine SDK's obfuscated API request handler (io.bidmachine.r_2): no ad server here, so no response.
package io.bidmachine;

public class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public static r_2 a() {
        return INSTANCE;
    }

    public l d(AdRequestParameters parameters) {
        return null;
    }
}
