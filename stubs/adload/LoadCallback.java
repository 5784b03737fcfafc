// Stand-in for the ads SDK's load callback.
package adload;

import adsapi.LoadError;

public abstract class LoadCallback {

    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadError error);
}
