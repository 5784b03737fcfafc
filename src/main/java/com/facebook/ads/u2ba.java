package com.facebook.ads;

import android.content.res.Configuration;
import android.view.KeyEvent;

import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import api.ApiClients;

import loader.LoadCallbacks;

import signin.SignInTaskLoader;

/**
 * ˠ holds either an AdView or a SignInHubActivity. Each method casts it to one of them, so calling
 * a method meant for the other type throws ClassCastException.
 */
public final class u2ba implements AdViewParentApi, LoadCallbacks {
    public final KeyEvent.Callback ˠ;

    public u2ba(AdView adView) {
        this.ˠ = adView;
    }

    @Override
    public final SignInTaskLoader ʽ() {
        return new SignInTaskLoader((SignInHubActivity) this.ˠ, ApiClients.allClients());
    }

    @Override
    public final void ˀ(Object obj) {
        // Sets the sign-in activity's result from its r and s, then finishes it.
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.ˠ;
        signInHubActivity.setResult(signInHubActivity.r, signInHubActivity.s);
        signInHubActivity.finish();
    }

    @Override
    public final void ʿ() {
    }

    public u2ba(SignInHubActivity signInHubActivity) {
        this.ˠ = signInHubActivity;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Passes the configuration change to the wrapped AdView.
        AdView.access$001((AdView) this.ˠ, configuration);
    }
}
