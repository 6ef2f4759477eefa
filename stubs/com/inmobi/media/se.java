// Stand-in for InMobi's com.inmobi.media.se: a value handed between its calls.
package com.inmobi.media;

public class se {
}
