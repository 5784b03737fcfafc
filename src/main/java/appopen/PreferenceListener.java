package appopen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.garvorix.games.PlayGameSignInOutPreference;
import com.garvorix.privacy.LinkPreference;
import com.garvorix.privacy.ManageGDPRConsentPreference;

import playgames.SignInClient;

import prefs.PrefsNameProvider;

import signout.SignOutCompleteListener;

import sp.app.bubblePop.R;

/**
 * Listener of settings entries: clicks of the Play Games entry (17), a link entry (20) and the
 * open-source licences entry (21); changes of the restricted-data switch (23).
 */
public final class PreferenceListener
	implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener
{
	public final int kind;
	public final Object target;
	
	public PreferenceListener(int kind, Object target)
	{
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		Context context = preference.getContext();
		switch(this.kind)
		{
			case 17:
			{
				// The client's state decides, as it did for the entry's first summary.
				PlayGameSignInOutPreference entry = (PlayGameSignInOutPreference) this.target;
				SignInClient client = new SignInClient(context);
				if(client.isSignedIn())
					client.signOut(ManageGDPRConsentPreference.findActivity(context), new SignOutCompleteListener(entry, 1));
				else
				{
					client.signIn();
					entry.setSummary(context.getString(R.string.signed_in));
				}
				return true;
			}
			case 20:
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((LinkPreference) this.target).url)));
				return true;
			case 21:
				new AlertDialog.Builder(context)
					.setTitle(R.string.oss_license_title)
					.setItems(R.array.oss_licenses, null)
					.show();
				return true;
		}
		return false;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue)
	{
		switch(this.kind)
		{
			case 23:
			{
				// The same value the menu writes at start, so the ads see the new choice at once.
				Context context = preference.getContext();
				context.getSharedPreferences(PrefsNameProvider.getDefaultName(context), Context.MODE_PRIVATE).edit()
					.putInt("gad_rdp", (Boolean) newValue ? 1 : 0).apply();
				return true;
			}
		}
		return false;
	}
}
