package rewarded;

/**
 * Told that the user earned the reward.
 */
public interface RewardCallback {
    /**
     * Takes no argument, so the reward's type and amount aren't passed on.
     */
    void onUserEarnedReward();
}
