// Stand-in for AppLovin's com.applovin.impl.sdk.k: a value handed between its calls.
package com.applovin.impl.sdk;

public class k {
}
