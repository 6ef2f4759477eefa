/*
 * Passes the request parameters, targeting parameters and targeting callback unchanged to
 * UnifiedAdRequestParamsImpl, adding the AdRequestParamsCompat type with no state of its own.
 */
package io.bidmachine;

import compat.AdRequestParamsCompat;
import targeting.TargetingCallback;

public final class UnifiedAdRequestParams extends UnifiedAdRequestParamsImpl implements AdRequestParamsCompat {

    public UnifiedAdRequestParams(AdRequestParameters requestParameters,
                           TargetingParams targetingParams,
                           TargetingCallback targetingCallback) {
        super(requestParameters, targetingParams, targetingCallback);
    }

}
