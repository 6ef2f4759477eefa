// Stand-in for InMobi's com.inmobi.media.z8: a value handed between its calls.
package com.inmobi.media;

public class z8 {
}
