package common;

/**
 * Who reports an ad's visibility.
 */
public enum VisibilitySource {
    /**
     * The declaration order fixes each constant's ordinal.
     */
    Network,
    BidMachine
}
