// Stand-in for AppLovin's com.applovin.impl.z2_2: a value handed between its calls.
package com.applovin.impl;

public class z2_2 {
}
