// Stand-in for the ads SDK's loaded full-screen ad and its remote side: no network; showing covers the activity with a plain placeholder screen.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;
import java.util.function.Function;

import adclient.CallbackWrapper;
import adclient.PaidListenerWrapper;
import adclient.RemoteAd;
import adclient.ResponseData;
import adcontent.ContentCallback;
import adload.LoadCallback;
import adsapi.LoadError;
import adsapi.RewardEarnedCallback;
import adsapi.ShowError;

public final class PlaceholderAd implements RemoteRewardedAd, RemoteAd {

    // The ad whose screen is up; the ad network reports its paid events.
    public static PlaceholderAd onScreen;

    public final ResponseData response = new ResponseData(UUID.randomUUID().toString());
    public ContentCallback contentCallback;
    public CallbackWrapper paidListener;
    public View screen;

    // Answers on the main thread: a placeholder ad, or a failure for an empty ad unit.
    public static void answer(LoadCallback callback, String adUnitId,
            Function<PlaceholderAd, Object> format) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(new LoadError("Invalid ad unit ID."));
            else callback.onAdLoaded(format.apply(new PlaceholderAd()));
        });
    }

    // Showed when its screen covers the activity; a tap on the screen closes it: reward, then dismissed.
    void show(Activity activity, RewardEarnedCallback reward) {
        if (activity.isFinishing()) {
            this.contentCallback.onAdFailedToShowFullScreenContent(new ShowError("The activity is finishing."));
            return;
        }
        ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
        this.screen = new View(activity);
        this.screen.setBackgroundColor(Color.BLACK);
        this.screen.setOnClickListener(view -> {
            window.removeView(view);
            onScreen = null;
            if (reward != null) reward.onUserEarnedReward();
            this.contentCallback.onAdDismissedFullScreenContent();
        });
        window.addView(this.screen, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onScreen = this;
        this.contentCallback.onAdShowedFullScreenContent();
    }

    @Override
    public void setPaidEventListener(CallbackWrapper listener) throws RemoteException {
        this.paidListener = listener;
    }

    @Override
    public void setContentCallback(PaidListenerWrapper callback) {
        this.contentCallback = callback;
    }

    @Override
    public ResponseData getResponseData() throws RemoteException {
        return this.response;
    }
}
