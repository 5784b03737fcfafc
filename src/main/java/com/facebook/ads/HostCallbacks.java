package com.facebook.ads;

import android.content.res.Configuration;
import android.view.KeyEvent;

import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import api.ApiClients;

import loader.LoadCallbacks;

import signin.SignInTaskLoader;

/**
 * host holds either an AdView or a SignInHubActivity. Each method casts it to one of them, so calling
 * a method meant for the other type throws ClassCastException.
 */
public final class HostCallbacks implements AdViewParentApi, LoadCallbacks {
    public final KeyEvent.Callback host;

    public HostCallbacks(AdView adView) {
        this.host = adView;
    }

    @Override
    public final SignInTaskLoader onCreateLoader() {
        return new SignInTaskLoader((SignInHubActivity) this.host, ApiClients.allClients());
    }

    @Override
    public final void onLoadFinished(Object obj) {
        // Sets the sign-in activity's result from its result code and data, then finishes it.
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.host;
        signInHubActivity.setResult(signInHubActivity.resultCode, signInHubActivity.resultData);
        signInHubActivity.finish();
    }

    @Override
    public final void onLoaderReset() {
    }

    public HostCallbacks(SignInHubActivity signInHubActivity) {
        this.host = signInHubActivity;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Passes the configuration change to the wrapped AdView.
        AdView.access$001((AdView) this.host, configuration);
    }
}
