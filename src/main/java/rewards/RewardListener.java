package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The reward listener a show must hand over; kind 6 holds nothing to tell.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public RewardListener(int kind) {
        this.kind = kind;
    }

    /**
     * Empty for every kind, so an earned reward reaches no one through this listener.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
