// Stand-in for InMobi's com.inmobi.ads.WatermarkData: a value handed between its calls.
package com.inmobi.ads;

public class WatermarkData {
}
