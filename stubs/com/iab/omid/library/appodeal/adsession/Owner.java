// Stand-in for OMID's Owner.
package com.iab.omid.library.appodeal.adsession;

public enum Owner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
