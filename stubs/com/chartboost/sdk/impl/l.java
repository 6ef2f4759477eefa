// Stand-in for Chartboost's com.chartboost.sdk.impl.l: a value handed between its calls.
package com.chartboost.sdk.impl;

public class l {
}
