// Stand-in for the ads SDK's remote content callback: hands show, dismiss and fail to the wrapped callback.
package adclient;

import adcontent.ContentCallback;
import adsapi.ShowError;

public class PaidListenerWrapper extends ContentCallback {

    private final ContentCallback callback;

    public PaidListenerWrapper(ContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.callback.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.callback.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(ShowError error) {
        this.callback.onAdFailedToShowFullScreenContent(error);
    }
}
