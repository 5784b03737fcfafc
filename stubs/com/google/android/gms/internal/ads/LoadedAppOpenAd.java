// Stand-in for the ads SDK's loaded app-open ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class LoadedAppOpenAd {

    public final PlaceholderAd remote;
    public final PlaceholderAd callbackHolder;

    public LoadedAppOpenAd(PlaceholderAd ad) {
        this.remote = ad;
        this.callbackHolder = ad;
    }

    public void show(Activity activity) {
        this.callbackHolder.show(activity, null);
    }
}
