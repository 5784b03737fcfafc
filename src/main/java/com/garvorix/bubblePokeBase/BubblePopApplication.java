package com.garvorix.bubblePokeBase;

import android.app.Application;

import app.bubblepop.ui.GameSettings;

/**
 * The app's start: loads the settings before any screen reads them.
 */
public class BubblePopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GameSettings.INSTANCE.loadPreferences(this);
    }
}
