// Stand-in for InMobi's com.inmobi.media.f2_2: a value handed between its calls.
package com.inmobi.media;

public class f2_2 {
}
