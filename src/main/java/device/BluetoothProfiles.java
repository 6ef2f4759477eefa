package device;

import android.bluetooth.BluetoothProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bluetooth profile proxies by profile type (1 is the headset profile).
 */
public final class BluetoothProfiles {

    /**
     * Concurrent, so it can be read and written from several threads. Null keys and null values
     * are rejected.
     */
    public static final Map<Integer, BluetoothProfile> connectedProfiles = new ConcurrentHashMap<>();

    private BluetoothProfiles() {
    }
}
