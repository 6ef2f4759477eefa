package config;

/** Maps the values of the remote config and tells its listener of each. */
public class RemoteConfigMapper {
    public final Listener listener;

    public RemoteConfigMapper(Listener listener) {
        this.listener = listener;
    }

    /** Told of each value with the mapper it came from. */
    public interface Listener {
        /**
         * mapper tells the listener which mapper a value came from when it serves several.
         */
        void onValue(RemoteConfigMapper mapper, String value);
    }
}
