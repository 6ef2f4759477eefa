package auction;

/** Told how a network's auction ended: with an error or cancelled. */
public interface AuctionResultListener {
    void onNetworkResult(Object error);

    /**
     * Called instead of onNetworkResult when the auction was cancelled.
     */
    void onCanceled();
}
