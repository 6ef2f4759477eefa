package tracks;

/** Matches track names against prefixes. */
public interface TrackCallbacks {
    /**
     * The text to test comes first, then the prefix.
     */
    boolean matchesPrefix(String str, String prefixStr);
}
