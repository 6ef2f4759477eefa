package installation;

import android.net.Network;

/** Extras that a run of work gets: the network. */
public final class RuntimeExtras {
    /**
     * Null until it is set, so a reader must handle a run that has no network.
     */
    public Network network;
}
