// Stand-in for the ad SDK's protobuf enum com.explorestack.protobuf.adcom.OS.
package com.explorestack.protobuf.adcom;

public enum OS {
    OS_ANDROID
}
