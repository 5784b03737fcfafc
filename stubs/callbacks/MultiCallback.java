// Stand-in for the measurement callback (event interceptor, trigger-registration future callback): owner and payload.
package callbacks;

import app.tasks.MeasurementContext;

public class MultiCallback {
    public final Object owner;
    public final Object payload;

    public MultiCallback(Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
    }

    // The registration may be tried again; the next try waits twice as long.
    public void onFailure(Throwable error) {
        MeasurementContext context = (MeasurementContext) this.owner;
        context.triggerPending = false;
        context.retryFactor *= 2;
        context.getLogger().error.logWithArg(error, "registerTriggerAsync failed with throwable");
    }
}
