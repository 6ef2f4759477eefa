// Stand-in for AppLovin's com.applovin.impl.sdk.o_2: the SDK instance handed to its helpers.
package com.applovin.impl.sdk;

public class o_2 {
}
