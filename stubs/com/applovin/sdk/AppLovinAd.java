// Stand-in for AppLovin's com.applovin.sdk.AppLovinAd: a value handed between its calls.
package com.applovin.sdk;

public interface AppLovinAd {
}
