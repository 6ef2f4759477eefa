// Stand-in for InMobi's com.inmobi.media.b2_2: a value handed between its calls.
package com.inmobi.media;

public class b2_2 {
}
