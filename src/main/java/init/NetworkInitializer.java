package init;

/**
 * A network's start-up state; adapters are built only after it.
 */
public final class NetworkInitializer {
    /**
     * The network name this start-up state belongs to, fixed at construction.
     */
    public final String network;

    public NetworkInitializer(String network) {
        this.network = network;
    }
}
