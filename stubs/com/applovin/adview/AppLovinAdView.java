// Stand-in for AppLovin's com.applovin.adview.AppLovinAdView: a value handed between its calls.
package com.applovin.adview;

public class AppLovinAdView {
}
