// Stand-in for AppLovin's com.applovin.impl.u0_2: a value handed between its calls.
package com.applovin.impl;

public class u0_2 {
}
