// Stand-in for the BidMachine SDK's io.bidmachine.UnifiedAdRequestParamsImpl: holds what a request was made with.
package io.bidmachine;

import targeting.TargetingCallback;

public class UnifiedAdRequestParamsImpl {
    public final AdRequestParameters requestParameters;
    public final TargetingParams targetingParams;
    public final TargetingCallback targetingCallback;

    public UnifiedAdRequestParamsImpl(AdRequestParameters requestParameters, TargetingParams targetingParams,
                                      TargetingCallback targetingCallback) {
        this.requestParameters = requestParameters;
        this.targetingParams = targetingParams;
        this.targetingCallback = targetingCallback;
    }
}
