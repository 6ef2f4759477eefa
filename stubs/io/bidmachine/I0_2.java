// Stand-in for the BidMachine SDK's obfuscated auction tracker (I0_2): the auctions still open, by id.
package io.bidmachine;

import java.util.HashSet;
import java.util.Set;

public final class I0_2 {
    private static final I0_2 INSTANCE = new I0_2();
    public final Set<String> open = new HashSet<>();

    public static I0_2 a() {
        return INSTANCE;
    }

    /** Ends the auction of that id. */
    public synchronized void b(String id) {
        open.remove(id);
    }
}
