// Stand-in for the BidMachine SDK's connection resolver: names the connection type.
package io.bidmachine;

import android.content.Context;

import com.explorestack.protobuf.adcom.ConnectionType;

public class ConnectionTypeResolver {
    public static String resolve(Context context, ConnectionType connectionType) {
        if (connectionType == null) {
            return null;
        }
        switch (connectionType) {
            case CONNECTION_TYPE_WIFI:
                return "wifi";
            case CONNECTION_TYPE_ETHERNET:
                return "ethernet";
            case CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN:
                return "cellular";
            default:
                return null;
        }
    }
}
