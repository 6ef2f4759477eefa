// Stand-in for InMobi's com.inmobi.media.r8: a type handed through ad view callbacks.
package com.inmobi.media;

public class r8 {
}
