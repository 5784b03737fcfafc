/*
 * Load callback for AdMobOpenAd: a successful load stores the delivered ad in the owner's
 * appOpenAd, and a failed load clears it so isLoaded reports false.
 */
package appopen;

import adsapi.LoadError;

import adload.LoadCallback;

import adformats.FullScreenAd;

public final class AdMobLoadCallback extends LoadCallback
{
	public final AdMobOpenAd owner;
	
	public AdMobLoadCallback(AdMobOpenAd owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onAdLoaded(Object appOpenAd)
	{
		this.owner.appOpenAd = (FullScreenAd) appOpenAd;
	}
	
	@Override
	public void onAdFailedToLoad(LoadError error)
	{
		this.owner.appOpenAd = null;
	}
}
