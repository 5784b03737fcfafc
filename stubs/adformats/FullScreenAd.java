// Stand-in for the ads SDK's app-open ad format: loads answer with a placeholder ad.
package adformats;

import android.app.Activity;

import adload.LoadCallback;
import adsapi.AdRequestParams;

import com.google.android.gms.internal.ads.PlaceholderAd;
import com.google.android.gms.internal.ads.MediationAppOpenAd;

public abstract class FullScreenAd {

    public static void load(Activity activity, String adUnitId, AdRequestParams request,
            LoadCallback callback) {
        PlaceholderAd.answer(callback, adUnitId, MediationAppOpenAd::new);
    }

    public abstract void show(Activity activity);
}
