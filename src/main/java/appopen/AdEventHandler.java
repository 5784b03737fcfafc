package appopen;

import adsapi.PaidEventCallback;
import adsapi.PaidValue;

import analytics.RewardCallback;

import revenue.RevenueTracker;

/**
 * Paid events of the app open ad: kind 0 is the manager's ad (target AppOpenLoadCallback), kind 2
 * an AdMobOpenAd of the mediation list.
 */
public final class AdEventHandler implements PaidEventCallback
{
	public final int kind;
	public final Object target;
	
	public AdEventHandler(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void onPaidEvent(PaidValue value)
	{
		switch(this.kind)
		{
			case 0:
			{
				// The manager's listeners hear the value with its ad unit and response.
				AppOpenManager manager = ((AppOpenLoadCallback) this.target).manager;
				for(int i = 0; i < manager.listeners.size(); i++)
				{
					((RewardCallback) manager.listeners.get(i)).onPaidEvent(value.valueMicros,
						value.currencyCode, value.precisionType, manager.adUnitId, manager.responseId);
				}
				return;
			}
			case 2:
			{
				AdMobOpenAd ad = (AdMobOpenAd) this.target;
				RevenueTracker.instance.addRevenue(
					ad.activity.getApplicationContext(), value.valueMicros);
				return;
			}
		}
	}
}
