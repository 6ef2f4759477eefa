// Stand-in for InMobi's com.inmobi.media.n2_2: a value handed between its calls.
package com.inmobi.media;

public class n2_2 {
}
