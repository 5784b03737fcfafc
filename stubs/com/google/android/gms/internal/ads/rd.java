// Stand-in for the ads SDK's loaded app-open ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public final class rd {

    public final PlaceholderAd ʺ;
    public final PlaceholderAd ʻ;

    public rd(PlaceholderAd ad) {
        this.ʺ = ad;
        this.ʻ = ad;
    }

    public void ʻ(Activity activity) {
        this.ʻ.show(activity, null);
    }
}
