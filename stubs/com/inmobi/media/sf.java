// Stand-in for InMobi's com.inmobi.media.sf: a value handed between its calls.
package com.inmobi.media;

public class sf {
}
