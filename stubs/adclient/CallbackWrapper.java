// Stand-in for the ads SDK's remote paid-event listener: hands paid events to the wrapped callback.
package adclient;

import adsapi.PaidEventCallback;
import adsapi.PaidValue;

public class CallbackWrapper implements PaidEventCallback {

    private final PaidEventCallback callback;

    public CallbackWrapper(PaidEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPaidEvent(PaidValue value) {
        this.callback.onPaidEvent(value);
    }
}
