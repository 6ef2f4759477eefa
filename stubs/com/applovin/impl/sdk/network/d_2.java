// Stand-in for AppLovin's com.applovin.impl.sdk.network.d_2: a value handed between its calls.
package com.applovin.impl.sdk.network;

public class d_2 {
}
