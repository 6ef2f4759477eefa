// Stand-in for AppLovin's com.applovin.adview.AppLovinAdViewDisplayErrorCode: a value handed between its calls.
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
