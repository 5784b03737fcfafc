/*
 * Implements PlatformBridge by doing nothing. The lifecycle, ad, pause and mute methods are empty,
 * createAdView and getGameServices return null, and createState returns a new GameState. Code
 * using this bridge must cope with a null ad view and with no game services.
 */
package app.bubblepop.ui;

import android.app.Activity;

import common.PreferenceHelper;

import ads.AdView;

import adbase.AdCallback;
import callbacks.GameCallback;

import state.GameState;

public final class NoOpPlatformBridge implements PlatformBridge {

    @Override public void initialize(Activity activity, GameCallback callback, PreferenceHelper prefs) {}
    @Override public AdView createAdView(PreferenceHelper prefs) { return null; }
    @Override public void setPaused(boolean paused) {}
    @Override public void setMuted(boolean muted) {}
    @Override public GameState createState() { return new GameState(); }
    @Override public void destroy() {}

    @Override public void loadAd(Activity activity, AdCallback callback, PreferenceHelper prefs) {}

    @Override public Object getGameServices() { return null; }
}
