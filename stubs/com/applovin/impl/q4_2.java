// Stand-in for AppLovin's com.applovin.impl.q4_2: its deferred calls do nothing here.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class q4_2 {
    public static void a(q4_2 future, Executor executor, b_2 listener) {
    }

    public interface b_2 {
    }
}
