// Stand-in for the measurement service's registry: its logger, result dispatcher and worker context.
package app.tasks;

import android.content.Context;

public class MeasurementRegistry {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final ResultDispatcher resultDispatcher = new ResultDispatcher(this.logger);
    public final MeasurementContext measurementContext;

    public MeasurementRegistry(Context context) {
        this.measurementContext = new MeasurementContext(context, this);
        this.measurementContext.initialize();
        this.measurementContext.getServiceClient().initialize();
    }

    public static void validateComponent(ResultDispatcher dispatcher) {
        Component.validate(dispatcher);
    }

    public static void validateLogger(MeasurementLogger logger) {
        Component.validate(logger);
    }

    public static void validateContext(MeasurementContext context) {
        Component.validate(context);
    }
}
