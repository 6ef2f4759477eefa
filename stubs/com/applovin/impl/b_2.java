// Stand-in for AppLovin's com.applovin.impl.b_2: a value handed between its calls.
package com.applovin.impl;

public class b_2 {
}
