/*
 * Link entry for resetting the advertising ID. Every constructor defers to LinkPreference for the
 * click listener and then runs initPreference to set title, URL and link kind.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

import sp.app.bubblePop.R;

public class ResetAdvertisingIdPreference extends LinkPreference {

    public ResetAdvertisingIdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public ResetAdvertisingIdPreference(Context context) {
        super(context);
        initPreference();
    }

    public ResetAdvertisingIdPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPreference();
    }

    public ResetAdvertisingIdPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPreference();
    }

    public final void initPreference() {
        this.setTitle(R.string.pref_reset_advertising_id_title);
        url = getContext().getString(R.string.pref_reset_advertising_id_url);
        // Link kind 2 sets this entry apart from the privacy policy and terms entries, which both
        // use 1.
        linkType = 2;
    }
}
