// Stand-in for InMobi's com.inmobi.media.H0_2: a value handed between its calls.
package com.inmobi.media;

public class H0_2 {
}
