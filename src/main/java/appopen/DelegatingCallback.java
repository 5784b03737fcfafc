/*
 * Routes full-screen content events to one of two ad wrappers chosen by kind. Kind 0 treats target
 * as an AdMobOpenAd and forwards shown and closed events to its listener. Any other kind treats
 * target as an AdMobRewardedAd, clearing its held ad and its listener's showing flag. For each
 * kind, a show failure is handled exactly like a dismissal.
 */
package appopen;

import adsapi.ShowError;

import adbase.AdCallback;
import adbase.AdEventListener;
import adbase.OpenAdBase;
import adbase.RewardedListener;

import adcontent.ContentCallback;

/**
 * Content callback shared by the AdMob ad (kind 0) and the rewarded ad (other kinds).
 */
public final class DelegatingCallback extends ContentCallback
{
	public final int kind;
	public final Comparable target;
	
	public DelegatingCallback(Comparable target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void onAdDismissedFullScreenContent()
	{
		int kind = this.kind;
		Comparable target = this.target;
		switch(kind)
		{
			case 0:
			{
				OpenAdBase ad = (AdMobOpenAd) target;
				AdEventListener listener = ad.listener;
				if(listener != null)
					listener.onAdClosed(ad);
				return;
			}
			default:
			{
				// Dropping the held ad on close makes show return false until a new load delivers
				// an ad.
				AdMobRewardedAd ad = (AdMobRewardedAd) target;
				RewardedListener listener = ad.listener;
				if(listener != null)
					((AdCallback) listener).showing = false;
				ad.rewardedAd = null;
				return;
			}
		}
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(ShowError error)
	{
		int kind = this.kind;
		Comparable target = this.target;
		switch(kind)
		{
			case 0:
			{
				OpenAdBase ad = (AdMobOpenAd) target;
				AdEventListener listener = ad.listener;
				if(listener != null)
					listener.onAdClosed(ad);
				return;
			}
			default:
			{
				AdMobRewardedAd ad = (AdMobRewardedAd) target;
				RewardedListener listener = ad.listener;
				if(listener != null)
					((AdCallback) listener).showing = false;
				ad.rewardedAd = null;
				return;
			}
		}
	}
	
	@Override
	public void onAdShowedFullScreenContent()
	{
		int kind = this.kind;
		Comparable target = this.target;
		switch(kind)
		{
			case 0:
			{
				AdMobOpenAd ad = (AdMobOpenAd) target;
				// The ad is dropped as soon as it is shown, so isLoaded is already false before
				// the close event.
				ad.appOpenAd = null;
				AdEventListener listener = ad.listener;
				if(listener != null)
					listener.onAdShown(ad);
				return;
			}
			default:
				((AdMobRewardedAd) target).rewardedAd = null;
				return;
		}
	}
}
