// Stand-in for InMobi's com.inmobi.media.wf: a value handed between its calls.
package com.inmobi.media;

public class wf {
}
