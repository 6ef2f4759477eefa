// Stand-in for AppLovin's com.applovin.impl.sdk.network.e_2: a value handed between its calls.
package com.applovin.impl.sdk.network;

public class e_2 {
}
