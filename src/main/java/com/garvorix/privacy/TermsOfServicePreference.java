/*
 * Link entry for the terms of service. LinkPreference's constructors already install the click
 * listener, and initPreference then fills in title, URL and link kind.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

import sp.app.bubblePop.R;

public class TermsOfServicePreference extends LinkPreference {

    public TermsOfServicePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public TermsOfServicePreference(Context context) {
        super(context);
        initPreference();
    }

    public TermsOfServicePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPreference();
    }

    public TermsOfServicePreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPreference();
    }

    public final void initPreference() {
        this.setTitle(R.string.pref_terms_of_service_title);
        url = getContext().getString(R.string.pref_terms_of_service_url);
        // Uses the same link kind as the privacy policy entry, so code that branches on linkType
        // treats both alike.
        linkType = 1;
    }
}
