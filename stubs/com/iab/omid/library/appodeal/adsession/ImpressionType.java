// Stand-in for OMID's ImpressionType.
package com.iab.omid.library.appodeal.adsession;

/**
 * Lacks several of OMID's values, such as DEFINED_BY_JAVASCRIPT and LOADED.
 */
public enum ImpressionType {
    BEGIN_TO_RENDER,
    ONE_PIXEL,
    VIEWABLE
}
