package rewards;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

/**
 * Links a rewarded placement to the level screen that grants the reward.
 */
public class RewardHandler {

    public final LevelPlayActivity activity;

    public RewardHandler(LevelPlayActivity activity) {
        this.activity = activity;
    }
}
