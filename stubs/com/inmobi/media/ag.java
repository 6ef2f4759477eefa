// Stand-in for InMobi's com.inmobi.media.ag: a value handed between its calls.
package com.inmobi.media;

public class ag {
}
