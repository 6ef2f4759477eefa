// Stand-in for InMobi's com.inmobi.media.Ja_2: a value handed between its calls.
package com.inmobi.media;

public class Ja_2 {
}
