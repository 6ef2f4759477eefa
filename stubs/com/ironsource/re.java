// Stand-in for IronSource's com.ironsource.re: a value handed between its calls.
package com.ironsource;

public class re {
}
