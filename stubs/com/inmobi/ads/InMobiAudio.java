// Stand-in for InMobi's com.inmobi.ads.InMobiAudio: a value handed between its calls.
package com.inmobi.ads;

public class InMobiAudio {
}
