// Stand-in for the ad SDK's ad web view: its touch state and lifecycle.
package com.google.android.gms.internal.ads;

public interface AdWebView {
    TouchSignals getTouchSignals();

    void destroy();

    void onPause();

    void onResume();
}
