/*
 * Settings entry for games sign-in that reports the current sign-in state and hands clicks to a
 * PreferenceListener.
 */
package com.garvorix.games;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import appopen.PreferenceListener;

import playgames.SignInClient;

import sp.app.bubblePop.R;

public class PlayGameSignInOutPreference extends Preference {
    public PlayGameSignInOutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setKey("PREF_PLAY_GAMES_KEY");

        this.setTitle(R.string.signing_in);
        // Sign-in state is checked once here, so nothing in this class refreshes the summary
        // afterwards.
        this.setSummary(this.getContext().getString(
                new SignInClient(context).isSignedIn() ? R.string.signed_in : R.string.signed_out));

        this.onClickListener = new PreferenceListener(17, this);
    }
}
