/*
 * Holds one rewarded ad for one ad unit. load starts an asynchronous request, and
 * RewardedLoadCallback then sets or clears rewardedAd. show, when an ad is held, registers a
 * RewardedAdListener for paid events and installs a kind-1 DelegatingCallback as the content
 * callback. It also records the response id and displays the ad with a second RewardedAdListener
 * that receives the reward.
 */
package appopen;

import android.app.Activity;
import android.os.RemoteException;

import adsapi.AdRequestBuilder;
import adsapi.AdRequestParams;
import adsapi.AdResponse;

import com.google.android.gms.internal.ads.LoadedRewardedAd;
import com.google.android.gms.internal.ads.RemoteRewardedAd;

import adbase.RewardedAdBase;

import adclient.CallbackWrapper;
import adclient.ResponseData;

import adutil.ErrorLog;

public final class AdMobRewardedAd extends RewardedAdBase
{
	public static final int FLAG_NONE = 0;
	
	public final Activity activity;
	public final String adUnitId;
	
	public LoadedRewardedAd rewardedAd;
	
	public String responseId;
	
	public AdMobRewardedAd(Activity activity, String adUnitId)
	{
		// flags and listener come from RewardedAdBase; paid and reward events are dropped while
		// listener is null.
		this.flags = FLAG_NONE;
		this.listener = null;
		
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.rewardedAd = null;
		
		this.responseId = null;
	}
	
	public void load()
	{
		// The answer reaches rewardedAd through RewardedLoadCallback.
		LoadedRewardedAd.load(this.activity, this.adUnitId,
			new AdRequestParams(new AdRequestBuilder()), new RewardedLoadCallback(this));
	}
	
	@Override
	public boolean show()
	{
		LoadedRewardedAd ad = this.rewardedAd;
		if(ad != null)
		{
			RewardedAdListener paidListener = new RewardedAdListener(this);
			try
			{
				RemoteRewardedAd remote = ad.remote;
				if(remote != null)
					remote.setPaidEventListener(new CallbackWrapper(paidListener));
			}
			catch(RemoteException exception)
			{
				ErrorLog.log("#007 Could not call remote method.", exception);
			}
			
			LoadedRewardedAd shownAd = this.rewardedAd;
			shownAd.callbackHolder.contentCallback = new DelegatingCallback(this, 1);
			
			ResponseData info = null;
			try
			{
				RemoteRewardedAd remote = shownAd.remote;
				if(remote != null)
					info = remote.getResponseData();
			}
			catch(RemoteException exception)
			{
				ErrorLog.log("#007 Could not call remote method.", exception);
			}
			// RewardedAdListener reads responseId when it reports paid events, so it is set before
			// the ad is shown.
			this.responseId = new AdResponse(info).getResponseId();
			
			this.rewardedAd.show(this.activity,
				new RewardedAdListener(this));
			return true;
		}
		return false;
	}
}
