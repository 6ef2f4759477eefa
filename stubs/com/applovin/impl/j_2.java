// Stand-in for AppLovin's com.applovin.impl.j_2: its deferred calls do nothing here.
package com.applovin.impl;

public class j_2 {
    public static void a(j_2 config, j_2.b_2 type, String instanceId, String version) {}
    public static class b_2 {}
}
