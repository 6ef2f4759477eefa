// Stand-in for AppLovin's com.applovin.impl.c2_2: a value handed between its calls.
package com.applovin.impl;

public class c2_2 {
}
