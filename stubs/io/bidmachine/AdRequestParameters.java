// Stand-in for the BidMachine SDK's io.bidmachine.AdRequestParameters.
package io.bidmachine;

public class AdRequestParameters {
}
