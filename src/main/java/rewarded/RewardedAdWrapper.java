package rewarded;

/**
 * A rewarded ad and the callback its reward goes to.
 */
public final class RewardedAdWrapper {
    public final RewardCallback callback;

    /**
     * Fixed at construction; the wrapper never swaps its callback.
     */
    public RewardedAdWrapper(RewardCallback callback) {
        this.callback = callback;
    }
}
