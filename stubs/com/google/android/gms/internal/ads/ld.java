// Stand-in for the analytics facade: hands out the measurement storage, logger and clock.
package com.google.android.gms.internal.ads;

import app.tasks.MeasurementLogger;
import app.tasks.StorageSettings;
import time.Clock;

public class ld {
    private final StorageSettings storage;
    private final MeasurementLogger logger;
    private final Clock clock = new Clock();

    public ld(StorageSettings storage, MeasurementLogger logger) {
        this.storage = storage;
        this.logger = logger;
    }

    public StorageSettings ˈ() {
        return this.storage;
    }

    public MeasurementLogger ˇ() {
        return this.logger;
    }

    public Clock ʾ() {
        return this.clock;
    }
}
