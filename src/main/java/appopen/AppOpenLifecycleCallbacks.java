package appopen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.LoadedAppOpenAd;

import session.Session;

import adbase.AdHost;

/**
 * Shows the app open ad when the app comes to the foreground.
 */
public final class AppOpenLifecycleCallbacks implements Application.ActivityLifecycleCallbacks
{
	/**
	 * Counts the activities that are started but not yet stopped. A value of 1 after the increment
	 * means the app has just come to the foreground.
	 */
	public int startedCount = 0;
	/**
	 * Taken from the last stopped activity, so a restart caused by rotation is not treated as a
	 * return from the background.
	 */
	public boolean changingConfig = false;
	
	public final AppOpenManager manager;
	
	public AppOpenLifecycleCallbacks(AppOpenManager manager)
	{
		this.manager = manager;
	}
	
	@Override
	public void onActivityStarted(Activity activity)
	{
		// Notice that onActivityStarted/Stopped is also invoked
		// even when some other activity is brought up, so we need
		// to check the number of times this activity is started.
		startedCount++;
		
		// Check that the activity is started from background, not because
		// the configuration of it has changed (e.g. rotation).
		if(startedCount == 1 && !changingConfig)
		{
			AppOpenManager manager = this.manager;
			Session session = new Session(1);
			
			if(!manager.enabled)
			{
				Log.d(AppOpenManager.TAG, "Ads are not enabled");
				return;
			}
			
			if(manager.showing)
			{
				Log.d(AppOpenManager.TAG, "The app open ad is already showing.");
				return;
			}
			
			// If the appOpenAd has not been loaded, or it is expired.
			if(manager.appOpenAd == null
				|| System.currentTimeMillis() - manager.loadTime >= 4 * 60 * 60 * 1000L)
			{
				// 4 * 60 * 60 * 1000 = 14,400,000 ms, which is four hours. This is the same limit
				// loadAd uses.
				Log.d(AppOpenManager.TAG, "The app open ad is not ready yet.");
				// loadAd returns at once if a load is already in progress.
				manager.loadAd(activity);
				return;
			}
			
			if(!(activity instanceof AdHost))
			{
				Log.d(AppOpenManager.TAG, "Not the right type of activity.");
				return;
			}
			
			// Cannot show the ad if another full screen ad is already showing
			AdHost host = (AdHost) activity;
			if(host.isFullScreenShowing())
			{
				Log.d(AppOpenManager.TAG, "Show other full screen ad.");
				return;
			}
			
			Log.d(AppOpenManager.TAG, "Will show ad.");
			
			LoadedAppOpenAd appOpenAd = manager.appOpenAd;
			// The callback is attached before showing, so both dismissal and failure reset showing
			// and reload.
			appOpenAd.callbackHolder.contentCallback = new FullScreenCallback(manager, host, session, activity);
			manager.showing = true;
			
			// Passing false hides the content view while the ad is up. FullScreenCallback passes
			// true to restore it.
			manager.setViewHidden(host, false);
			manager.appOpenAd.show(activity);
		}
	}
	
	@Override
	public void onActivityStopped(Activity activity)
	{
		// This reads the flag of the activity being stopped before the count drops, so the next
		// start can tell rotation from foregrounding.
		changingConfig = activity.isChangingConfigurations();
		startedCount--;
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState){}
	
	@Override
	public void onActivityResumed(Activity activity){}
	
	@Override
	public void onActivityPaused(Activity activity){}
	
	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState){}
	
	@Override
	public void onActivityDestroyed(Activity activity){}
}
