// Stand-in for the ads SDK's app-open ad loader: answers with a placeholder ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adload.LoadCallback;
import adsapi.AdRequestBuilder;

public final class AppOpenAdLoader {

    private final String adUnitId;
    private final LoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequestBuilder request, int format,
            LoadCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void load() {
        PlaceholderAd.answer(this.callback, this.adUnitId, LoadedAppOpenAd::new);
    }
}
