/*
 * Receives the result of AppOpenManager's app open ad request. On success it stores the ad and its
 * response id in the manager and hooks a paid-event handler to the ad. It then clears loading and
 * stamps loadTime, which starts the four-hour freshness window checked by loadAd and the lifecycle
 * callbacks. On failure it only clears loading, so a later foreground can request again.
 */
package appopen;

import android.os.RemoteException;
import android.util.Log;

import adsapi.AdResponse;
import adsapi.LoadError;

import com.google.android.gms.internal.ads.LoadedAppOpenAd;

import adload.LoadCallback;

import adclient.CallbackWrapper;
import adclient.ResponseData;

import adutil.ErrorLog;

/**
 * Load callback of the app open ad.
 */
public final class AppOpenLoadCallback extends LoadCallback
{
	public final AppOpenManager manager;
	
	public AppOpenLoadCallback(AppOpenManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void onAdLoaded(Object appOpenAd)
	{
		LoadedAppOpenAd loadedAd = (LoadedAppOpenAd) appOpenAd;
		AppOpenManager manager = this.manager;
		manager.appOpenAd = loadedAd;
		
		ResponseData info;
		try
		{
			info = loadedAd.remote.getResponseData();
		}
		catch(RemoteException exception)
		{
			ErrorLog.log("#007 Could not call remote method.", exception);
			// A failed remote call leaves info null, and AdResponse still yields a response id
			// from it.
			info = null;
		}
		manager.responseId = new AdResponse(info).getResponseId();
		
		LoadedAppOpenAd ad = manager.appOpenAd;
		AdEventHandler handler = new AdEventHandler(0, this);
		try
		{
			ad.remote.setPaidEventListener(new CallbackWrapper(handler));
		}
		catch(RemoteException exception)
		{
			ErrorLog.log("#007 Could not call remote method.", exception);
		}
		
		manager.loading = false;
		manager.loadTime = System.currentTimeMillis();
		
		Log.d(AppOpenManager.TAG, "onAdLoaded.");
	}
	
	@Override
	public void onAdFailedToLoad(LoadError loadAdError)
	{
		this.manager.loading = false;
		Log.d(AppOpenManager.TAG, "onAdFailedToLoad: " +
			loadAdError.message);
	}
}
