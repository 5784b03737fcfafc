// Stand-in for the ad SDK's lifecycle listener: destroy, pause, resume.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface h50 {
    void ˊ(Context context);

    void ʼ(Context context);

    void ˡ(Context context);
}
