/*
 * Switch entry for restricted data processing. Each constructor runs initPreference, which sets a
 * fixed storage key, title and summary and installs a PreferenceListener as the change listener,
 * where the other entries use a click listener.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreference;

import appopen.PreferenceListener;

import sp.app.bubblePop.R;

public class RestrictedDataProcessingPreference extends SwitchPreference {
    public RestrictedDataProcessingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPreference();
    }

    public RestrictedDataProcessingPreference(Context context) {
        super(context, null);
        initPreference();
    }

    public RestrictedDataProcessingPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPreference();
    }

    public RestrictedDataProcessingPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initPreference();
    }

    public final void initPreference() {
        // With a key set, the switch state is persisted under this name, so other code must read
        // it with the same string.
        this.setKey("pref_restricted_data_processing_key");
        this.setTitle(R.string.pref_restricted_data_processing_title);
        this.setSummary(getContext().getString(R.string.pref_restricted_data_processing_summary));
        this.onChangeListener = new PreferenceListener(23, this);
    }
}
