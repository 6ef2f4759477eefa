// Stand-in for OMID's CreativeType.
package com.iab.omid.library.appodeal.adsession;

/**
 * Lacks OMID's DEFINED_BY_JAVASCRIPT value.
 */
public enum CreativeType {
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
