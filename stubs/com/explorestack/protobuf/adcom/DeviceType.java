// Stand-in for the ad SDK's protobuf enum com.explorestack.protobuf.adcom.DeviceType.
package com.explorestack.protobuf.adcom;

public enum DeviceType {
    DEVICE_TYPE_PHONE_DEVICE,
    DEVICE_TYPE_TABLET
}
