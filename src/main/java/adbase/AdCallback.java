package adbase;

import java.util.List;

import rewards.RewardHandler;

/**
 * One rewarded placement: what it grants, to which screen, and who logs its events.
 */
public class AdCallback implements RewardedListener {

    // True while the rewarded ad is up; the ad's content callback clears it.
    public boolean showing;
    public RewardHandler rewardHandler;
    // analytics.RewardCallback items; may be null.
    public List listeners;
    public String rewardLocation;
    public String rewardType;
    public int rewardAmount;

    public AdCallback(RewardHandler rewardHandler, String rewardLocation, String rewardType,
            int rewardAmount, List listeners) {
        this.rewardHandler = rewardHandler;
        this.rewardLocation = rewardLocation;
        this.rewardType = rewardType;
        this.rewardAmount = rewardAmount;
        this.listeners = listeners;
    }
}
