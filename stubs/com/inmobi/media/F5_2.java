// Stand-in for InMobi's com.inmobi.media.F5_2: a value handed between its calls.
package com.inmobi.media;

public class F5_2 {
}
