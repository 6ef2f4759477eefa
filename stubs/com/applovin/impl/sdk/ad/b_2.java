// Stand-in for AppLovin's com.applovin.impl.sdk.ad.b_2: a value handed between its calls.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
