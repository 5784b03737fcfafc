// Stand-in for the ad SDK's mediation adapter wrapper: holds the adapter it calls.
package com.google.android.gms.internal.ads;

import dynamic.WrappedObject;

public class wu0 {
    public final Adapter ʺ;

    public wu0(Adapter adapter) {
        this.ʺ = adapter;
    }

    // The adapter's destroy, pause, resume and context hand-over.
    public interface Adapter {
        void ˊ();

        void s1();

        void p();

        void n0(WrappedObject context);
    }
}
