// Stand-in for InMobi's com.inmobi.media.h_2: a value handed between its calls.
package com.inmobi.media;

public class h_2 {
}
