// Stand-in for IronSource's com.ironsource.te: a value handed between its calls.
package com.ironsource;

public class te {
}
