/*
 * Wraps one full-screen open ad for a single ad unit behind the OpenAdBase contract. load clears
 * any held ad and starts an asynchronous request, and AdMobLoadCallback then fills or clears
 * appOpenAd; isLoaded only tests that field. show, when an ad is held, passes an AdEventHandler to
 * the ad's remote through setPaidEventListener and a kind-0 DelegatingCallback through
 * setContentCallback. It then records the response id and displays the ad on the stored activity.
 */
package appopen;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import adsapi.AdRequestBuilder;
import adsapi.AdRequestParams;
import adsapi.AdResponse;

import com.google.android.gms.internal.ads.MediationAppOpenAd;

import adbase.OpenAdBase;

import adclient.CallbackWrapper;
import adclient.PaidListenerWrapper;
import adclient.RemoteAd;
import adclient.ResponseData;

import adutil.ErrorLog;

import adformats.FullScreenAd;

public final class AdMobOpenAd extends OpenAdBase
{
	public static final int FLAG_NONE = 0;
	
	public final Activity activity;
	public final String adUnitId;
	
	public FullScreenAd appOpenAd;
	
	public String responseId;
	
	public AdMobOpenAd(Activity activity, String adUnitId)
	{
		this.activity = activity;
		this.adUnitId = adUnitId;
		
		this.appOpenAd = null;
		this.responseId = null;
	}
	
	@Override
	public String getNetworkName()
	{
		return "AdMob";
	}
	
	@Override
	public boolean isLoaded()
	{
		return this.appOpenAd != null;
	}
	
	@Override
	public void load()
	{
		// Clearing first keeps isLoaded false until the callback delivers a new ad, and it stays
		// false when the ad unit is null and nothing is requested.
		this.appOpenAd = null;
		
		String adUnitId = this.adUnitId;
		if(adUnitId == null)
			return;
		
		AdRequestBuilder builder = new AdRequestBuilder();
		AdRequestParams request = new AdRequestParams(builder);
		AdMobLoadCallback callback = new AdMobLoadCallback(this);
		// A SecurityException or VerifyError thrown while starting the load is swallowed, and
		// appOpenAd then stays null.
		try
		{
			FullScreenAd.load(
				this.activity, adUnitId,
				request, callback);
		}
		catch(SecurityException | VerifyError exception)
		{
		}
	}
	
	@Override
	public boolean supportsPreload()
	{
		return true;
	}
	
	@Override
	public boolean show()
	{
		FullScreenAd ad = this.appOpenAd;
		if(ad == null)
			return false;
		
		AdEventHandler handler = new AdEventHandler(2, this);
		// The loaded ad is assumed to be a MediationAppOpenAd. A missing remote skips that setup step.
		MediationAppOpenAd paidTarget = (MediationAppOpenAd) ad;
		try
		{
			RemoteAd remote = paidTarget.remote;
			if(remote != null)
				remote.setPaidEventListener(new CallbackWrapper(handler));
		}
		catch(RemoteException exception)
		{
			ErrorLog.log("#007 Could not call remote method.", exception);
		}
		
		FullScreenAd callbackAd = this.appOpenAd;
		DelegatingCallback callback = new DelegatingCallback(this, 0);
		MediationAppOpenAd callbackTarget = (MediationAppOpenAd) callbackAd;
		try
		{
			RemoteAd remote = callbackTarget.remote;
			if(remote != null)
				remote.setContentCallback(new PaidListenerWrapper(callback));
		}
		catch(RemoteException exception)
		{
			ErrorLog.log("#007 Could not call remote method.", exception);
		}
		
		MediationAppOpenAd responseTarget = (MediationAppOpenAd) this.appOpenAd;
		ResponseData info = null;
		try
		{
			RemoteAd remote = responseTarget.remote;
			if(remote != null)
				info = remote.getResponseData();
		}
		catch(RemoteException exception)
		{
			ErrorLog.log("#007 Could not call remote method.", exception);
		}
		// info stays null when there is no remote or the call failed, and the id is still read
		// through AdResponse.
		this.responseId = new AdResponse(info).getResponseId();
		
		// Any throwable from showing is logged and reported as false; the kind-0
		// DelegatingCallback clears appOpenAd once the ad is shown.
		try
		{
			this.appOpenAd.show(this.activity);
			return true;
		}
		catch(Throwable throwable)
		{
			Log.e("\u02c1",
				"Failed to show AdMob ad", throwable);
			return false;
		}
	}
}
