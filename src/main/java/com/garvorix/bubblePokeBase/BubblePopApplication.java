package com.garvorix.bubblePokeBase;

import android.app.Application;

import app.bubblepop.ui.GameSettings;

import appopen.AppOpenManager;

import sp.app.bubblePop.R;

/**
 * The app's start: loads the settings before any screen reads them.
 */
public class BubblePopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GameSettings.INSTANCE.loadPreferences(this);
        AppOpenManager.register(this);
        AppOpenManager.registerOpenAd(this, !GameSettings.INSTANCE.adsRemoved,
                getString(R.string.ad_unit_app_open), null);
    }
}
