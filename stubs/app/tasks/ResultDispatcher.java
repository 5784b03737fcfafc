// Stand-in for the measurement result dispatcher: hands results to the caller's receiver.
package app.tasks;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.w_2;

public class ResultDispatcher {
    private final MeasurementLogger logger;

    public ResultDispatcher(MeasurementLogger logger) {
        this.logger = logger;
    }

    public void recordSessionId(w_2 receiver, Long sessionId) {
        try {
            receiver.K(sessionId);
        } catch (RemoteException e) {
            this.logger.error.logWithArg(e, "Error returning long value to wrapper");
        }
    }
}
