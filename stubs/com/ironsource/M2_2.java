// Stand-in for IronSource's com.ironsource.M2_2: a value handed between its calls.
package com.ironsource;

public class M2_2 {
}
