// Stand-in for the measurement result dispatcher: hands results to the caller's receiver.
package app.tasks;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.ValueReceiver;

public class ResultDispatcher {
    private final MeasurementLogger logger;

    public ResultDispatcher(MeasurementLogger logger) {
        this.logger = logger;
    }

    public void recordSessionId(ValueReceiver receiver, Long sessionId) {
        try {
            receiver.receive(sessionId);
        } catch (RemoteException e) {
            this.logger.error.logWithArg(e, "Error returning long value to wrapper");
        }
    }
}
