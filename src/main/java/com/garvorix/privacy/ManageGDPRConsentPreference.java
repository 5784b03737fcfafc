/*
 * Settings entry for managing GDPR consent. Each constructor calls refreshConsentState, which
 * reads the stored consent status from the ConsentManager singleton, sets key and title, disables
 * the entry for two of the statuses and installs a ConsentPreferenceListener. findActivity is a
 * static helper that unwraps a Context to the Activity behind it.
 */
package com.garvorix.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.preference.Preference;

import consent.ConsentData;
import consent.ConsentManager;

import prefs.ConsentPreferenceListener;

public class ManageGDPRConsentPreference extends Preference {
    public ManageGDPRConsentPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshConsentState();
    }

    public ManageGDPRConsentPreference(Context context) {
        super(context, null);
        refreshConsentState();
    }

    public ManageGDPRConsentPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshConsentState();
    }

    public ManageGDPRConsentPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        refreshConsentState();
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it meets an Activity, and returns
     * null for a null context or for a chain that ends without one.
     */
    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    public final void refreshConsentState() {
        setKey("GDPR_KEY");
        this.setTitle("GDPR");
        // The cast assumes the consent state holds a ConsentData.
        ConsentData consent = (ConsentData) ConsentManager.getInstance(getContext()).state.getData();
        // disable the preference for consent status 1 or 0
        if (consent.getStatus() == 1 || consent.getStatus() == 0) {
            setEnabled(false);
            this.setTitle("-");
        }
        // The listener is replaced on every call, so calling this again leaves exactly one
        // ConsentPreferenceListener in place.
        this.onClickListener = new ConsentPreferenceListener(6);
    }
}
