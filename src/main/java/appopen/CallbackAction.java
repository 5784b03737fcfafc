package appopen;

import adbase.AdCallback;

import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;

/**
 * Deferred action. Kind 22: the settings fragment is ready, so the settings screen (target) binds
 * its entries. Kind 23: the rewarded video (target) is shown once its load has answered.
 */
public final class CallbackAction implements Runnable
{
	public final int kind;
	public final Object target;
	
	public CallbackAction(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void run()
	{
		switch(this.kind)
		{
			case 22:
				((BubblePopPreferencesActivity) this.target).setupPreferences();
				return;
			case 23:
			{
				AdMobRewardedAd ad = (AdMobRewardedAd) this.target;
				// Set first: a show that fails at once clears it again through the ad's callback.
				((AdCallback) ad.listener).showing = true;
				if(!ad.show())
					((AdCallback) ad.listener).showing = false;
				return;
			}
		}
	}
}
