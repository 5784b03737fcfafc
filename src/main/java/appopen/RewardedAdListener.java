/*
 * Forwards a rewarded ad's paid and reward events to the owner's listener, cast to AdCallback, and
 * does nothing while the owner has no listener. Paid value goes to RevenueTracker when a reward
 * handler exists, and to every registered RewardCallback together with the ad unit and response
 * id. An earned reward is granted through the handler's activity and logged as an analytics event
 * by each RewardCallback.
 */
package appopen;

import android.os.Bundle;

import adsapi.PaidEventCallback;
import adsapi.PaidValue;
import adsapi.RewardEarnedCallback;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import adbase.AdCallback;
import adbase.RewardedListener;

import analytics.RewardCallback;

import rewards.RewardHandler;

import revenue.RevenueTracker;

import java.util.Locale;

public final class RewardedAdListener
	implements PaidEventCallback, RewardEarnedCallback
{
	public final AdMobRewardedAd owner;
	
	public RewardedAdListener(AdMobRewardedAd owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onPaidEvent(PaidValue value)
	{
		AdMobRewardedAd owner = this.owner;
		RewardedListener listener = owner.listener;
		if(listener != null)
		{
			// The amount arrives in micros and is passed unchanged to both the tracker and the
			// callbacks.
			long valueMicros = value.valueMicros;
			String currencyCode = value.currencyCode;
			int precisionType = value.precisionType;
			String adUnitId = owner.adUnitId;
			String responseId = owner.responseId;
			AdCallback callback = (AdCallback) listener;
			RewardHandler handler = callback.rewardHandler;
			if(handler != null)
				RevenueTracker.instance.addRevenue(
					handler.activity.getApplicationContext(), valueMicros);
			
			if(callback.listeners != null)
			{
				for(int i = 0; i < callback.listeners.size(); i++)
				{
					((RewardCallback) callback.listeners.get(i)).onPaidEvent(
						valueMicros, currencyCode, precisionType, adUnitId, responseId);
				}
			}
		}
	}
	
	@Override
	public void onUserEarnedReward()
	{
		RewardedListener listener = this.owner.listener;
		if(listener != null)
		{
			AdCallback callback = (AdCallback) listener;
			RewardHandler handler = callback.rewardHandler;
			if(handler != null)
			{
				String location = callback.rewardLocation;
				String type = callback.rewardType;
				int amount = callback.rewardAmount;
				int rewardState = LevelPlayActivity.rewardState;
				handler.activity.grantReward(location, amount, type);
			}
			
			if(callback.listeners != null)
			{
				for(int i = 0; i < callback.listeners.size(); i++)
				{
					RewardCallback rewardCallback = (RewardCallback) callback.listeners.get(i);
					String location = callback.rewardLocation;
					String type = callback.rewardType;
					Bundle bundle = new Bundle();
					bundle.putString("reward_location", location);
					bundle.putString("reward_type", type);
					// The network name is lowercased and its spaces become underscores, giving
					// ads_rewarded_admob_got_reward.
					String event = "ads_rewarded_"
						+ "admob".toLowerCase(Locale.US).replace(' ', '_') + "_got_reward";
					rewardCallback.analytics.logEvent(bundle, event);
				}
			}
		}
	}
}
