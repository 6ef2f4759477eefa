// Stand-in for the ad SDK's OpenRTB Response message.
package com.explorestack.protobuf.openrtb;

public class Response {
}
