// Stand-in for InMobi's com.inmobi.media.Sc_2: a value handed between its calls.
package com.inmobi.media;

public class Sc_2 {
}
