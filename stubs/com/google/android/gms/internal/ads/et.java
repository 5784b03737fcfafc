// Stand-in for the ads SDK's rewarded ad: loads answer with a placeholder ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adload.LoadCallback;
import adsapi.AdRequestParams;
import adsapi.RewardEarnedCallback;

public final class et {

    public final vs ʺ;
    public final PlaceholderAd ʼ;

    et(PlaceholderAd ad) {
        this.ʺ = ad;
        this.ʼ = ad;
    }

    public static void load(Context context, String adUnitId, AdRequestParams request,
            LoadCallback callback) {
        PlaceholderAd.answer(callback, adUnitId, et::new);
    }

    public void ʻ(Activity activity, RewardEarnedCallback reward) {
        this.ʼ.show(activity, reward);
    }
}
