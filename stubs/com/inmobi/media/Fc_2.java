// Stand-in for InMobi's com.inmobi.media.Fc_2: a value handed between its calls.
package com.inmobi.media;

public class Fc_2 {
}
