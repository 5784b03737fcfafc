package callbacks;

import android.util.Log;

import consenttask.ConsentRequestTask;

/**
 * Failure callback without a target. Kind 17: the consent-info update failed; only logged, and as
 * no request time is stored the next start asks again.
 */
public final class IndexedCallback implements ConsentRequestTask.FailureListener {

    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        switch (this.kind) {
            case 17:
                Log.w("Consent", "Consent info update failed: " + message);
                return;
        }
    }
}
