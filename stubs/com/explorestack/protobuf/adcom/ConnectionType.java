// Stand-in for the ad SDK's protobuf enum com.explorestack.protobuf.adcom.ConnectionType.
package com.explorestack.protobuf.adcom;

public enum ConnectionType {
    CONNECTION_TYPE_INVALID,
    CONNECTION_TYPE_ETHERNET,
    CONNECTION_TYPE_WIFI,
    CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN
}
