// Stand-in for InMobi's com.inmobi.ads.InMobiAdRequestStatus: a value handed between its calls.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
