// Stand-in for InMobi's com.inmobi.media.cc_2: a value handed between its calls.
package com.inmobi.media;

public class cc_2 {
}
