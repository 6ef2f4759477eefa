// Stand-in for AppLovin's com.applovin.mediation.MaxError: a type handed in by the SDK.
package com.applovin.mediation;

public interface MaxError {
}
