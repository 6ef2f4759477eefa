// Stand-in for IronSource's com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo: a value handed between its calls.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
