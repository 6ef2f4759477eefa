// Stand-in for InMobi's com.inmobi.media.F1_2: a value handed between its calls.
package com.inmobi.media;

public class F1_2 {
}
