// Stand-in for the ads SDK's paid-event listener.
package adsapi;

public interface PaidEventCallback {
    void onPaidEvent(PaidValue value);
}
