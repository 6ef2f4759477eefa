// Stand-in for the BidMachine SDK's obfuscated response handler (M0_2): no ad server here, so a response is only recorded.
package io.bidmachine;

import com.explorestack.protobuf.openrtb.Response;

public final class M0_2 {
    public static volatile Response lastResponse;

    public static void a(AdRequestParameters parameters, NetworkAdUnitManager manager, Response response, Object callback) {
        lastResponse = response;
    }
}
