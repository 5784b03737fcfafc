// Stand-in for the ads SDK's flag set-up: every flag starts off.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdConfig;

public final class AdFlags {

    public static final AdFlag APP_OPEN_IN_BACKGROUND = new AdFlag();

    public static void initialize(Context context) {
        AdConfig.instance.flags.putIfAbsent(APP_OPEN_IN_BACKGROUND, Boolean.FALSE);
        AdConfig.instance.flags.putIfAbsent(BackgroundLoading.ENABLED, Boolean.FALSE);
    }
}
