// Stand-in for InMobi's com.inmobi.media.xe: a value handed between its calls.
package com.inmobi.media;

public class xe {
}
