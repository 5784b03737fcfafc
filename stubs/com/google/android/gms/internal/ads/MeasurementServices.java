// Stand-in for the analytics facade: hands out the measurement storage and logger.
package com.google.android.gms.internal.ads;

import app.tasks.MeasurementLogger;
import app.tasks.StorageSettings;

public class MeasurementServices {
    private final StorageSettings storage;
    private final MeasurementLogger logger;

    public MeasurementServices(StorageSettings storage, MeasurementLogger logger) {
        this.storage = storage;
        this.logger = logger;
    }

    public StorageSettings storage() {
        return this.storage;
    }

    public MeasurementLogger logger() {
        return this.logger;
    }
}
