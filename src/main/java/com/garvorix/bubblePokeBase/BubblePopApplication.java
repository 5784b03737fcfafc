package com.garvorix.bubblePokeBase;

import android.app.Application;

import analytics.RewardCallback;

import app.bubblepop.ui.GameSettings;

import appopen.AppOpenManager;

import remoteconfig.RemoteConfigDefaults;

import sp.app.bubblePop.R;

/**
 * The app's start: loads the settings and the remote-config defaults before any screen reads them.
 */
public class BubblePopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GameSettings.INSTANCE.loadPreferences(this);
        RemoteConfigDefaults.setDefaults(R.xml.remote_config_defaults, this, false);
        AppOpenManager.register(this);
        // The app-open ad's paid events are logged as the rewarded ad's are.
        AppOpenManager.instance.listeners.add(new RewardCallback(this));
        AppOpenManager.registerOpenAd(this, !GameSettings.INSTANCE.adsRemoved,
                getString(R.string.ad_unit_app_open), null);
    }
}
