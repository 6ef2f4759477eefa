// Stand-in for InMobi's com.inmobi.media.D0_2: a value handed between its calls.
package com.inmobi.media;

public class D0_2 {
}
