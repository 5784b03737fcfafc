package com.google.android.gms.internal.ads;

import android.content.Context;

import dynamic.WrappedObject;

import logging.AdLogger;

/**
 * kind selects the target kind: 0 means target is a MediationAdapterWrapper, any other value means
 * target is an AdWebView, which may be null.
 */
public final class AdLifecycleDelegate implements AdLifecycleListener {
    public final int kind;
    public final Object target;

    public AdLifecycleDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDestroy(Context context) {
        switch (this.kind) {
            case 0:
                // Any Throwable from the adapter is wrapped in MediationAdapterException and logged, so
                // the lifecycle call does not propagate it. A null adapter fails in getClass with
                // NullPointerException, which is not caught here.
                try {
                    MediationAdapterWrapper adapter = (MediationAdapterWrapper) this.target;
                    adapter.getClass();
                    try {
                        adapter.adapter.onDestroy();
                        return;
                    } catch (Throwable th) {
                        throw new MediationAdapterException(th);
                    }
                } catch (MediationAdapterException e) {
                    AdLogger.logException("Cannot invoke onDestroy for the mediation adapter.", e);
                    return;
                }
            default:
                AdWebView adView = (AdWebView) this.target;
                // A null AdWebView is ignored for every lifecycle call.
                if (adView != null) {
                    adView.destroy();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPause(Context context) {
        switch (this.kind) {
            case 0:
                try {
                    MediationAdapterWrapper adapter = (MediationAdapterWrapper) this.target;
                    adapter.getClass();
                    try {
                        adapter.adapter.onPause();
                        return;
                    } catch (Throwable th) {
                        throw new MediationAdapterException(th);
                    }
                } catch (MediationAdapterException e) {
                    AdLogger.logException("Cannot invoke onPause for the mediation adapter.", e);
                    return;
                }
            default:
                AdWebView adView = (AdWebView) this.target;
                if (adView != null) {
                    adView.onPause();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResume(Context context) {
        switch (this.kind) {
            case 0:
                try {
                    MediationAdapterWrapper adapter = (MediationAdapterWrapper) this.target;
                    adapter.getClass();
                    try {
                        // onResume runs first. onContextChanged runs only with a non-null context, and it is skipped
                        // whenever onResume throws.
                        adapter.adapter.onResume();
                    } catch (Throwable th) {
                        throw new MediationAdapterException(th);
                    }
                    if (context != null) {
                        MediationAdapterWrapper adapter2 = (MediationAdapterWrapper) this.target;
                        adapter2.getClass();
                        try {
                            adapter2.adapter.onContextChanged(new WrappedObject(context));
                        } catch (Throwable th) {
                            throw new MediationAdapterException(th);
                        }
                    }
                } catch (MediationAdapterException e) {
                    AdLogger.logException("Cannot invoke onResume for the mediation adapter.", e);
                }
                return;
            default:
                AdWebView adView = (AdWebView) this.target;
                if (adView != null) {
                    adView.onResume();
                    return;
                }
                return;
        }
    }
}
