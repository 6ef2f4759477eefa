// Stand-in for AppLovin's com.applovin.impl.k0_2: a value handed between its calls.
package com.applovin.impl;

public class k0_2 {
}
