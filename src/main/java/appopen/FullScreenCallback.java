/*
 * Content callback for the ad that AppOpenLifecycleCallbacks shows. A dismissal and a show failure
 * both clear the manager's ad and showing flag, make the host's content view visible again, and
 * request a fresh ad through loadAd.
 */
package appopen;

import android.app.Activity;
import android.util.Log;

import adsapi.ShowError;

import session.Session;

import adbase.AdHost;

import adcontent.ContentCallback;

public final class FullScreenCallback extends ContentCallback
{
	public final AppOpenManager manager;
	public final AdHost host;
	public final Session session;
	public final Activity activity;
	
	public FullScreenCallback(AppOpenManager manager,
			AdHost host, Session session, Activity activity)
	{
		this.manager = manager;
		this.host = host;
		this.session = session;
		this.activity = activity;
	}
	
	@Override
	public void onAdShowedFullScreenContent()
	{
		Log.d(AppOpenManager.TAG, "onAdShowedFullScreenContent.");
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(ShowError adError)
	{
		// appOpenAd must be null before loadAd runs, or the freshness check would skip the reload.
		manager.appOpenAd = null;
		manager.showing = false;
		manager.setViewHidden(host, true);
		Log.d(AppOpenManager.TAG, "onAdFailedToShowFullScreenContent: " +
			adError.message);
		
		manager.loadAd(activity);
	}
	
	@Override
	public void onAdDismissedFullScreenContent()
	{
		manager.appOpenAd = null;
		manager.showing = false;
		manager.setViewHidden(host, true);
		Log.d(AppOpenManager.TAG, "onAdDismissedFullScreenContent.");
		
		manager.loadAd(activity);
	}
}
