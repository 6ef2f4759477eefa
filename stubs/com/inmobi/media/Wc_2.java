// Stand-in for InMobi's com.inmobi.media.Wc_2: a value handed between its calls.
package com.inmobi.media;

public class Wc_2 {
}
