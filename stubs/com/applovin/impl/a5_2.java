// Stand-in for AppLovin's com.applovin.impl.a5_2: its deferred calls do nothing here.
package com.applovin.impl;

public class a5_2 {
    public static class a {
    }
}
