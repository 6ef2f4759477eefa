package internal;

import io.bidmachine.NetworkAdUnit;

import java.util.HashMap;
import java.util.Map;

/**
 * The internal network's ads, each reserved for one network unit.
 */
public final class InternalAdRegistry {
    private final Map<String, InternalAd> reserved = new HashMap<>();

    /**
     * Keyed by network name, and null when nothing is reserved; synchronized because a HashMap
     * must not be read while another thread changes it.
     */
    public synchronized InternalAd findReserved(NetworkAdUnit unit) {
        return reserved.get(unit.getNetworkName());
    }
}
