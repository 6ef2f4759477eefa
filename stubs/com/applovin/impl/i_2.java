// Stand-in for AppLovin's com.applovin.impl.i_2: a value handed between its calls.
package com.applovin.impl;

public class i_2 {
}
