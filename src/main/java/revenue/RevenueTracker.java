package revenue;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsNameProvider;

/**
 * Keeps the running total of ad revenue (micros) in the default preferences.
 */
public class RevenueTracker {

    public static final RevenueTracker instance = new RevenueTracker();

    static final String KEY = "ad_revenue_micros";

    public void addRevenue(Context context, long valueMicros) {
        SharedPreferences prefs = context.getSharedPreferences(
                PrefsNameProvider.getDefaultName(context), Context.MODE_PRIVATE);
        prefs.edit().putLong(KEY, prefs.getLong(KEY, 0) + valueMicros).apply();
    }
}
