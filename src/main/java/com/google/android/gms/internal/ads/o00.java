package com.google.android.gms.internal.ads;

import android.content.Context;

import dynamic.WrappedObject;

import logging.AdLogger;

/**
 * ˠ selects the target kind: 0 means ˡ is a wu0, any other value means ˡ is an lx, which may be
 * null.
 */
public final class o00 implements h50 {
    public final int ˠ;
    public final Object ˡ;

    public o00(int i, Object obj) {
        this.ˠ = i;
        this.ˡ = obj;
    }

    @Override
    public final void ˊ(Context context) {
        int i = this.ˠ;
        Object obj = this.ˡ;
        switch (i) {
            case 0:
                // Any Throwable from the adapter is wrapped in qu0 and logged, so the lifecycle
                // call does not propagate it. A null adapter fails in getClass with
                // NullPointerException, which is not caught here.
                try {
                    wu0 adapter = (wu0) obj;
                    adapter.getClass();
                    try {
                        adapter.ʺ.ˊ();
                        return;
                    } catch (Throwable th) {
                        throw new qu0(th);
                    }
                } catch (qu0 e) {
                    AdLogger.logException("Cannot invoke onDestroy for the mediation adapter.", e);
                    return;
                }
            default:
                lx adView = (lx) obj;
                // A null lx is ignored for every lifecycle call.
                if (adView != null) {
                    adView.destroy();
                    return;
                }
                return;
        }
    }

    @Override
    public final void ʼ(Context context) {
        int i = this.ˠ;
        Object obj = this.ˡ;
        switch (i) {
            case 0:
                try {
                    wu0 adapter = (wu0) obj;
                    adapter.getClass();
                    try {
                        adapter.ʺ.s1();
                        return;
                    } catch (Throwable th) {
                        throw new qu0(th);
                    }
                } catch (qu0 e) {
                    AdLogger.logException("Cannot invoke onPause for the mediation adapter.", e);
                    return;
                }
            default:
                lx adView = (lx) obj;
                if (adView != null) {
                    adView.onPause();
                    return;
                }
                return;
        }
    }

    @Override
    public final void ˡ(Context context) {
        int i = this.ˠ;
        Object obj = this.ˡ;
        switch (i) {
            case 0:
                try {
                    wu0 adapter = (wu0) obj;
                    adapter.getClass();
                    try {
                        // p runs first. n0 runs only with a non-null context, and it is skipped
                        // whenever p throws.
                        adapter.ʺ.p();
                    } catch (Throwable th) {
                        throw new qu0(th);
                    }
                    if (context != null) {
                        wu0 adapter2 = (wu0) obj;
                        adapter2.getClass();
                        try {
                            adapter2.ʺ.n0(new WrappedObject(context));
                        } catch (Throwable th) {
                            throw new qu0(th);
                        }
                    }
                } catch (qu0 e) {
                    AdLogger.logException("Cannot invoke onResume for the mediation adapter.", e);
                }
                return;
            default:
                lx adView = (lx) obj;
                if (adView != null) {
                    adView.onResume();
                    return;
                }
                return;
        }
    }
}
