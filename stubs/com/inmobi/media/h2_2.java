// Stand-in for InMobi's com.inmobi.media.h2_2: a value handed between its calls.
package com.inmobi.media;

public class h2_2 {
}
