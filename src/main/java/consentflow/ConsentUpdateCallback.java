package consentflow;

import android.app.Activity;
import android.content.Context;

import consent.ConsentManager;
import consent.ConsentRequester;

import consenttask.ConsentRequestTask;

import prefs.PrefsNameProvider;

/**
 * Success of the consent-info update: stamps the request time, which keeps the menu from asking
 * again within 90 days, and shows the consent form when consent is required (status 2).
 */
public final class ConsentUpdateCallback implements ConsentRequestTask.SuccessListener {

    public final ConsentRequester requester;
    public final Activity activity;

    public ConsentUpdateCallback(ConsentRequester requester, Activity activity) {
        this.requester = requester;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        this.activity.getSharedPreferences(PrefsNameProvider.getDefaultName(this.activity), Context.MODE_PRIVATE).edit()
                .putLong("PREF_LAST_UMP_CONSENT_REQUEST_TIMESTAMP", System.currentTimeMillis()).apply();
        if (this.requester.getStatus() == 2) {
            ConsentManager.getInstance(this.activity).showForm(this.activity);
        }
    }
}
