/*
 * Defines the platform services the game calls: setup with a callback and preferences, ad view
 * creation and loading, pause and mute, game state creation, teardown, and access to game
 * services.
 */
package app.bubblepop.ui;

import android.app.Activity;

import common.PreferenceHelper;

import ads.AdView;

import adbase.AdCallback;
import callbacks.GameCallback;

import state.GameState;

public interface PlatformBridge {

    void initialize(Activity activity, GameCallback callback, PreferenceHelper prefs);
    AdView createAdView(PreferenceHelper prefs);
    void setPaused(boolean paused);
    void setMuted(boolean muted);
    GameState createState();
    void destroy();

    void loadAd(Activity activity, AdCallback callback, PreferenceHelper prefs);

    Object getGameServices();
}
