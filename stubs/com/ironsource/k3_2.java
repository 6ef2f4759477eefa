// Stand-in for IronSource's com.ironsource.k3_2: a value handed between its calls.
package com.ironsource;

public class k3_2 {
}
