package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an ad's paid events (rewarded and app-open) to analytics; the reward event is logged by its caller.
 */
public class RewardCallback {

    public final FirebaseAnalytics analytics;

    public RewardCallback(Context context) {
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    public void onPaidEvent(long valueMicros, String currencyCode, int precisionType,
            String adUnitId, String responseId) {
        Bundle bundle = new Bundle();
        bundle.putLong("value_micros", valueMicros);
        bundle.putString("currency", currencyCode);
        bundle.putInt("precision", precisionType);
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("response_id", responseId);
        this.analytics.logEvent(bundle, "ads_paid_event");
    }
}
