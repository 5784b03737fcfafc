/*
 * Base settings entry for links that carries a URL and a link kind as public fields for subclasses
 * to fill in. Every constructor installs the same PreferenceListener for clicks, so a subclass
 * gets click handling whichever constructor the framework calls.
 */
package com.garvorix.privacy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import appopen.PreferenceListener;

public class LinkPreference extends Preference {

    /**
     * The URL this preference links to.
     */
    public String url;

    /**
     * The kind of link this preference represents.
     */
    public int linkType;

    /**
     * Passes a null attribute set, so no XML attributes apply.
     */
    public LinkPreference(Context context) {
        super(context, null);
        this.onClickListener = new PreferenceListener(20, this);
    }

    public LinkPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.onClickListener = new PreferenceListener(20, this);
    }

    public LinkPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.onClickListener = new PreferenceListener(20, this);
    }

    public LinkPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.onClickListener = new PreferenceListener(20, this);
    }
}
