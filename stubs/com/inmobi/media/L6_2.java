// Stand-in for InMobi's com.inmobi.media.L6_2: a value handed between its calls.
package com.inmobi.media;

public class L6_2 {
}
