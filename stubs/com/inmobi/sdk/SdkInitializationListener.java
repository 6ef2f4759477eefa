// Stand-in for InMobi's com.inmobi.sdk.SdkInitializationListener: a listener handed between its calls.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
