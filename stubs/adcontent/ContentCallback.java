// Stand-in for the ads SDK's full-screen content callback.
package adcontent;

import adsapi.ShowError;

public abstract class ContentCallback {

    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(ShowError error);
}
