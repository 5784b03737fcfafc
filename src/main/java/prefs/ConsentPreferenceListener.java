/*
 * Handles preference clicks chosen by kind: kind 6 finds the hosting activity from the
 * preference's context and reopens the ConsentManager form, consuming the click. Any other kind
 * returns false, so default click handling runs.
 */
package prefs;

import android.app.Activity;

import androidx.preference.Preference;

import com.garvorix.privacy.ManageGDPRConsentPreference;

import consent.ConsentManager;

/**
 * Click listener without a target. Kind 6: the GDPR entry opens the consent form again.
 */
public final class ConsentPreferenceListener implements Preference.OnPreferenceClickListener {

    public final int kind;

    public ConsentPreferenceListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 6: {
                Activity activity = ManageGDPRConsentPreference.findActivity(preference.getContext());
                ConsentManager.getInstance(activity).showForm(activity);
                return true;
            }
        }
        return false;
    }
}
