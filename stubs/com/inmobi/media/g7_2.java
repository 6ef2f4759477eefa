// Stand-in for InMobi's com.inmobi.media.g7_2: a value handed between its calls.
package com.inmobi.media;

public class g7_2 {
}
