// Stand-in for the ads SDK's precondition checks.
package common;

import android.os.Looper;

public class Checks {

    public static Object notNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void onMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
