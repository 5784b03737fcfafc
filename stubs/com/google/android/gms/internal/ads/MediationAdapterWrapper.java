// Stand-in for the ad SDK's mediation adapter wrapper: holds the adapter it calls.
package com.google.android.gms.internal.ads;

import dynamic.WrappedObject;

public class MediationAdapterWrapper {
    public final Adapter adapter;

    public MediationAdapterWrapper(Adapter adapter) {
        this.adapter = adapter;
    }

    // The adapter's destroy, pause, resume and context hand-over.
    public interface Adapter {
        void onDestroy();

        void onPause();

        void onResume();

        void onContextChanged(WrappedObject context);
    }
}
