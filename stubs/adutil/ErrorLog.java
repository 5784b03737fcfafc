// Stand-in for the ads SDK's error log: writes to the log.
package adutil;

import android.util.Log;

public class ErrorLog {

    public static void log(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
