// Stand-in for the ads SDK's flag set-up: every flag starts off.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdConfig;

public final class jh {

    public static final eh u9 = new eh();

    public static void ʺ(Context context) {
        AdConfig.instance.flags.putIfAbsent(u9, Boolean.FALSE);
        AdConfig.instance.flags.putIfAbsent(li.ʽ, Boolean.FALSE);
    }
}
