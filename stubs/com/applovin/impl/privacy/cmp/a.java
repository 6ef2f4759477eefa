// Stand-in for AppLovin's com.applovin.impl.privacy.cmp.a: its deferred calls do nothing here.
package com.applovin.impl.privacy.cmp;

public class a {
    public static void d(com.applovin.impl.k0_2 manager, a.a_2 status, a listener, com.google.android.ump.FormError error) {}
    public static class a_2 {}
}
