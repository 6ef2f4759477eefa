// Stand-in for AppLovin's com.applovin.impl.mediation.ads.a.a_2: a value handed between its calls.
package com.applovin.impl.mediation.ads.a;

public class a_2 {
}
