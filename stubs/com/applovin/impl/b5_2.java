// Stand-in for AppLovin's com.applovin.impl.b5_2: a value handed between its calls.
package com.applovin.impl;

public class b5_2 {
}
