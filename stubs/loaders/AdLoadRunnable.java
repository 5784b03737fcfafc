// Stand-in for the ads SDK's background app-open load: starts the same load, which answers on the main thread.
package loaders;

import android.content.Context;

import adload.LoadCallback;
import adsapi.AdRequestParams;

import com.google.android.gms.internal.ads.AppOpenAdLoader;

public class AdLoadRunnable implements Runnable {

    private final Context context;
    private final String adUnitId;
    private final AdRequestParams request;
    private final LoadCallback callback;
    private final int format;

    /**
     * The orientation is ignored in this stub, unlike the SDK's app-open load, which takes the
     * screen orientation into the request.
     */
    public AdLoadRunnable(Context context, String adUnitId, AdRequestParams request,
            LoadCallback callback, int format, int orientation) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.format = format;
    }

    @Override
    public void run() {
        new AppOpenAdLoader(this.context, this.adUnitId, this.request.requestData, this.format, this.callback).load();
    }
}
