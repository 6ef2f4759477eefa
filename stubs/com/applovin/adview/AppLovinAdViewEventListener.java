// Stand-in for AppLovin's com.applovin.adview.AppLovinAdViewEventListener: a listener handed between its calls.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
