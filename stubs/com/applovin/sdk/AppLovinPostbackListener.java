// Stand-in for AppLovin's com.applovin.sdk.AppLovinPostbackListener: a type handed in by the SDK.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
