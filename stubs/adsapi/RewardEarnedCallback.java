// Stand-in for the ads SDK's reward listener.
package adsapi;

public interface RewardEarnedCallback {
    void onUserEarnedReward();
}
