/*
 * Load callback for AdMobRewardedAd: success stores the ad for show, and failure logs the error
 * message and clears the held ad so show returns false.
 */
package appopen;

import android.util.Log;

import adsapi.LoadError;

import com.google.android.gms.internal.ads.LoadedRewardedAd;

import adload.LoadCallback;

public final class RewardedLoadCallback extends LoadCallback
{
	public final AdMobRewardedAd owner;
	
	public RewardedLoadCallback(AdMobRewardedAd owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onAdLoaded(Object rewardedAd)
	{
		// Assumes the loaded object is a LoadedRewardedAd.
		this.owner.rewardedAd = (LoadedRewardedAd) rewardedAd;
	}
	
	@Override
	public void onAdFailedToLoad(LoadError error)
	{
		Log.d("\u02c8", error.message);
		this.owner.rewardedAd = null;
	}
}
