// Stand-in for InMobi's com.inmobi.media.e7_2: a value handed between its calls.
package com.inmobi.media;

public class e7_2 {
}
