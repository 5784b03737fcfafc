/*
 * Provides a live wallpaper service that creates a new BubblePopWallpaperEngine on each
 * onCreateEngine call; onCreate and onDestroy only defer to the base service.
 */
package com.garvorix.bubblePokeBase;

import android.service.wallpaper.WallpaperService;

import app.bubblepop.ui.BubblePopWallpaperEngine;

public class BubblePopWallpaper extends WallpaperService {

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final Engine onCreateEngine() {
        return new BubblePopWallpaperEngine(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
