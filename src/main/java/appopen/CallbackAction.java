package appopen;

import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;

/**
 * Deferred action. Kind 22: the settings fragment is ready, so the settings screen (target) binds
 * its entries.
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
		}
	}
}
