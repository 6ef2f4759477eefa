// Stand-in for InMobi's com.inmobi.media.T8_2: a value handed between its calls.
package com.inmobi.media;

public class T8_2 {
}
