// Stand-in for the ad SDK's lifecycle listener: destroy, pause, resume.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface AdLifecycleListener {
    void onDestroy(Context context);

    void onPause(Context context);

    void onResume(Context context);
}
