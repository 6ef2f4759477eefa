// Stand-in for InMobi's com.inmobi.unifiedId.InMobiUnifiedIdInterface: a listener handed between its calls.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
