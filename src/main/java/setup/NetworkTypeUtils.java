package setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.explorestack.protobuf.adcom.ConnectionType;

/**
 * Maps the active network to the request's connection type.
 */
public final class NetworkTypeUtils {

    private NetworkTypeUtils() {
    }

    public static ConnectionType getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // No manager, no active network, or a network that is not connected all yield INVALID.
        if (info == null || !info.isConnected()) {
            return ConnectionType.CONNECTION_TYPE_INVALID;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return ConnectionType.CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectionType.CONNECTION_TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile networks are not told apart by generation; all report the unknown
                // cellular type.
                return ConnectionType.CONNECTION_TYPE_CELLULAR_NETWORK_UNKNOWN;
            default:
                // Other types, such as Bluetooth or VPN, also count as invalid.
                return ConnectionType.CONNECTION_TYPE_INVALID;
        }
    }
}
