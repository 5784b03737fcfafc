// Stand-in for the ad SDK's logger: writes to android.util.Log (tag "Ads").
package logging;

import android.util.Log;

public class AdLogger {
    public static void logMessage(String message) {
        Log.w("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
