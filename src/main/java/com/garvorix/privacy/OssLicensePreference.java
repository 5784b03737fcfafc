/*
 * Settings entry with a fixed title for open-source licence notices. All four constructors run
 * initPreference, which sets that title and gives clicks to a PreferenceListener bound to this
 * entry.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import appopen.PreferenceListener;

import sp.app.bubblePop.R;

public class OssLicensePreference extends Preference {
    public OssLicensePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public OssLicensePreference(Context context) {
        super(context, null);
        initPreference();
    }

    public OssLicensePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPreference();
    }

    public OssLicensePreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPreference();
    }

    /**
     * Runs after the superclass constructor, so the title set here replaces any title given in XML
     * attributes.
     */
    public final void initPreference() {
        this.setTitle(R.string.oss_license_title);
        this.onClickListener = new PreferenceListener(21, this);
    }
}
