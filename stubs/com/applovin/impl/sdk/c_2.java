// Stand-in for AppLovin's com.applovin.impl.sdk.c_2: its deferred calls do nothing here.
package com.applovin.impl.sdk;

public class c_2 {
    public static void b(c_2 service, java.io.File file, c_2.c_3 info, c_2.a callback) {}
    public static class c_3 {}
    public static class a {}
}
