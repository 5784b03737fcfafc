/*
 * Keeps the app's single app open ad and decides when to fetch it. register creates the shared
 * instance and hooks AppOpenLifecycleCallbacks into the application. registerOpenAd then stores
 * the ad unit, enable flag and handler, and starts a first load when enabled. loadAd is guarded by
 * loading and a four-hour freshness window, and AppOpenLoadCallback and FullScreenCallback update
 * the shared fields afterwards.
 */
package appopen;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.View;

import ui.BubbleActivity;

import adsapi.AdRequestBuilder;
import adsapi.AdRequestParams;

import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.AdFlag;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.BackgroundLoading;
import com.google.android.gms.internal.ads.LoadedAppOpenAd;

import adbase.AdHost;

import adclient.AdConfig;

import loaders.AdLoadRunnable;

import adutil.Threads;

import common.Checks;

import java.util.ArrayList;

/**
 * This class shows AdMob app open ad when user starts or foregrounds app.
 */
public final class AppOpenManager
{
	static final String TAG = "h2.\u02be";
	
	public static AppOpenManager instance = null;
	
	public String adUnitId = null;
	
	public LoadedAppOpenAd appOpenAd = null;
	public boolean loading = false;
	public boolean showing = false;
	public boolean viewHidden = false;
	public AdEventHandler loadCallback = null;
	public String responseId = null;
	/**
	 * Time of the last successful load from System.currentTimeMillis; an ad older than 4 * 60 * 60
	 * * 1000 = 14,400,000 ms counts as expired.
	 */
	public long loadTime = 0;
	public final ArrayList listeners = new ArrayList<>();
	
	public boolean enabled = false;
	
	/**
	 * Sets instance and lets it follow the app's activities; registerOpenAd needs this first.
	 */
	public static void register(Application application)
	{
		instance = new AppOpenManager();
		application.registerActivityLifecycleCallbacks(new AppOpenLifecycleCallbacks(instance));
	}
	
	public static void registerOpenAd(
		Context context, boolean enable, String adUnitId, AdEventHandler loadCallback)
	{
		if(instance == null)
		{
			Log.e(TAG, "register() should be called first");
			return;
		}
		
		instance.adUnitId = adUnitId;
		instance.loadCallback = loadCallback;
		instance.enabled = enable;
		
		if(enable)
		{
			// The unit and flag are stored before this check, so a null unit with enable true
			// throws with enabled already set.
			if(adUnitId == null) throw new NullPointerException(
				"Null ad unit while enabling app open ads");
			
			instance.loadAd(context);
		}
	}
	
	public void loadAd(Context context)
	{
		// Skips while a request is in flight or the held ad is younger than four hours: an ad
		// loaded 3 hours ago blocks a reload, but one loaded 4 hours ago does not.
		if(loading ||
			(this.appOpenAd != null
				&& System.currentTimeMillis() - this.loadTime < 4 * 60 * 60 * 1000L))
			return;
		
		this.loading = true;
		AdRequestBuilder builder = new AdRequestBuilder();
		AdRequestParams request = new AdRequestParams(builder);
		String adUnitId = this.adUnitId;
		AppOpenLoadCallback callback = new AppOpenLoadCallback(this);
		
		if(context == null)
			throw new NullPointerException("Context cannot be null.");
		
		Checks.notNull(adUnitId, "adUnitId cannot be null.");
		Checks.onMainThread("#008 Must be called on the main UI thread.");
		AdFlags.initialize(context);
		// When both the background switch and the app-open flag are on, the request runs on the
		// shared executor; otherwise it is loaded here on the main thread.
		if((Boolean) BackgroundLoading.ENABLED.get())
		{
			AdFlag flag = AdFlags.APP_OPEN_IN_BACKGROUND;
			if((Boolean) AdConfig.instance.flags.get(flag))
			{
				Threads.executor.execute(
					new AdLoadRunnable(context, adUnitId, request, callback, 4, 0));
				return;
			}
		}
		new AppOpenAdLoader(context, adUnitId, request.requestData, 3, callback).load();
	}
	
	public void setViewHidden(AdHost adHost, boolean viewHidden)
	{
		View view = ((BubbleActivity) adHost).contentView;
		if(view == null)
			return;
		
		// Passing false hides a visible content view and records that in viewHidden. Passing true
		// makes the view visible again only when viewHidden shows that this manager hid it.
		if(!viewHidden)
		{
			if(view.getVisibility() == View.VISIBLE)
			{
				this.viewHidden = true;
				view.setVisibility(View.INVISIBLE);
				return;
			}
		}
		else
		{
			if(!this.viewHidden)
				return;
			
			view.setVisibility(View.VISIBLE);
		}
		
		this.viewHidden = false;
	}
}
