// Stand-in for InMobi's com.inmobi.media.d9_2: a value handed between its calls.
package com.inmobi.media;

public class d9_2 {
}
