// Stand-in for InMobi's com.inmobi.media.dc_2: a value handed between its calls.
package com.inmobi.media;

public class dc_2 {
}
