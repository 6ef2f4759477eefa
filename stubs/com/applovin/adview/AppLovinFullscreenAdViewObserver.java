// Stand-in for AppLovin's com.applovin.adview.AppLovinFullscreenAdViewObserver: a value handed between its calls.
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
