// Stand-in for InMobi's com.inmobi.media.Sf: a value handed between its calls.
package com.inmobi.media;

public class Sf {
}
