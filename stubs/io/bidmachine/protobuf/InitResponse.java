// Stand-in for BidMachine's init response message: the SDK's settings from its server.
package io.bidmachine.protobuf;

public final class InitResponse {
    public final String endpoint;

    public InitResponse(String endpoint) {
        this.endpoint = endpoint;
    }
}
