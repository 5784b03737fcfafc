// Stand-in for the measurement dynamite service: holds the registry it runs.
package com.google.android.gms.measurement.internal;

import app.tasks.MeasurementRegistry;

public class AppMeasurementDynamiteService {
    public final MeasurementRegistry registry;

    public AppMeasurementDynamiteService(MeasurementRegistry registry) {
        this.registry = registry;
    }
}
