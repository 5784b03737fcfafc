// Stand-in for the ads SDK's loaded app-open ad of the mediation adapter.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adclient.RemoteAd;
import adformats.FullScreenAd;

public final class MediationAppOpenAd extends FullScreenAd {

    public final RemoteAd remote;
    private final PlaceholderAd ad;

    public MediationAppOpenAd(PlaceholderAd ad) {
        this.remote = ad;
        this.ad = ad;
    }

    @Override
    public void show(Activity activity) {
        this.ad.show(activity, null);
    }
}
