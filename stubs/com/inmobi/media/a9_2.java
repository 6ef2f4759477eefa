// Stand-in for InMobi's com.inmobi.media.a9_2: a value handed between its calls.
package com.inmobi.media;

public class a9_2 {
}
