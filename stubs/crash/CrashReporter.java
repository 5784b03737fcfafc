// Stand-in for the crash reporting SDK: recorded exceptions go to the log.
package crash;

import android.util.Log;

public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable t) {
        Log.e("CrashReporter", "Recorded exception", t);
    }
}
