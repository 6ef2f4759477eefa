// Stand-in for IronSource's com.ironsource.Ga_2: its deferred calls do nothing here.
package com.ironsource;

public class Ga_2 {
    public static void b(Ga_2 connection, M2_2 request, k3_2 listener, Long timeout) {}
}
