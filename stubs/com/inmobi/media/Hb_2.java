// Stand-in for InMobi's com.inmobi.media.Hb_2: a value handed between its calls.
package com.inmobi.media;

public class Hb_2 {
}
