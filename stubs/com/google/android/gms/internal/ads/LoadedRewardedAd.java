// Stand-in for the ads SDK's rewarded ad: loads answer with a placeholder ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import adload.LoadCallback;
import adsapi.AdRequestParams;
import adsapi.RewardEarnedCallback;

public final class LoadedRewardedAd {

    public final RemoteRewardedAd remote;
    public final PlaceholderAd callbackHolder;

    LoadedRewardedAd(PlaceholderAd ad) {
        this.remote = ad;
        this.callbackHolder = ad;
    }

    /**
     * The SDK requires the main thread and non-null arguments; this stub checks neither.
     */
    public static void load(Context context, String adUnitId, AdRequestParams request,
            LoadCallback callback) {
        PlaceholderAd.answer(callback, adUnitId, LoadedRewardedAd::new);
    }

    public void show(Activity activity, RewardEarnedCallback reward) {
        this.callbackHolder.show(activity, reward);
    }
}
