package auction;

/** Told of a network auction's successful response. */
public interface AuctionResponseListener {
    /**
     * Only success arrives here; errors and cancels go to AuctionResultListener.
     */
    void onSuccess(Object response);
}
