// Stand-in for the consent SDK's info-update request: with no consent server, an unknown status becomes
// "not required" (1); a stored status stays. The listeners are called on the main thread.
package consenttask;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentManager;
import consent.ConsentRequester;
import consentparams.ConsentRequestParams;
import consentrequest.ConsentRequestHandler;

public class ConsentRequestTask implements Runnable {

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }

    private final Activity activity;
    private final SuccessListener success;
    private final FailureListener failure;

    /**
     * The handler and the params are ignored in this stub, unlike the consent SDK, which sends the
     * request parameters to its server.
     */
    public ConsentRequestTask(ConsentRequestHandler handler, Activity activity, ConsentRequestParams params,
            SuccessListener success, FailureListener failure) {
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentRequester requester = (ConsentRequester) ConsentManager.getInstance(this.activity).state;
        boolean stored = requester.getStatus() != 0 || requester.setStatus(1);
        synchronized (requester.lock) {
            requester.requestStarted = false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (stored) {
            main.post(this.success::onConsentInfoUpdateSuccess);
        } else {
            main.post(() -> this.failure.onConsentInfoUpdateFailure("consent status not stored"));
        }
    }
}
