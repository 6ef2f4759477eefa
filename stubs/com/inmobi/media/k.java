// Stand-in for InMobi's com.inmobi.media.k: a value handed between its calls.
package com.inmobi.media;

public class k {
}
