// Stand-in for the measurement logger: one channel per level, written to android.util.Log (tag "Measurement").
package app.tasks;

import android.util.Log;

public class MeasurementLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel notice = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "Measurement", message);
        }

        public void logWithArg(Object arg, String message) {
            log(message + ", " + arg);
        }

        public void logWithArgs(Object arg, Object arg2, String message) {
            log(message + ", " + arg + ", " + arg2);
        }
    }
}
