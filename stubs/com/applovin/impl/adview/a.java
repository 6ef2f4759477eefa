// Stand-in for AppLovin's com.applovin.impl.adview.a: its deferred calls do nothing here.
package com.applovin.impl.adview;

public class a {
    public static void o(a view, String url, String adResponse) {
    }
}
