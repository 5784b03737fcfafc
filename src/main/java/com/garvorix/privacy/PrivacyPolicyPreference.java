/*
 * Link entry for the privacy policy. Each constructor runs initPreference after LinkPreference's
 * constructor, so the click listener is already set and only title, URL and link kind are filled
 * in here.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

import sp.app.bubblePop.R;

public class PrivacyPolicyPreference extends LinkPreference {

    public PrivacyPolicyPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public PrivacyPolicyPreference(Context context) {
        super(context);
        initPreference();
    }

    public PrivacyPolicyPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPreference();
    }

    public PrivacyPolicyPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPreference();
    }

    public final void initPreference() {
        this.setTitle(R.string.pref_privacy_policy_title);
        // The URL comes from a string resource, so it follows the app's resources, locale
        // included.
        url = getContext().getString(R.string.pref_privacy_policy_url);
        linkType = 1;
    }
}
