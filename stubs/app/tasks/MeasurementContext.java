// Stand-in for the measurement worker context: session, storage, config, service client and trigger state.
package app.tasks;

import android.content.Context;

import com.google.android.gms.internal.ads.MeasurementServices;

import callbacks.MultiCallback;

public class MeasurementContext extends Component {
    public final MeasurementRegistry registry;
    public MultiCallback eventInterceptor;
    public boolean triggerPending;
    public int retryFactor = 1;
    private final SessionSettings sessionSettings = new SessionSettings();
    private final Config config = new Config();
    private final StorageSettings storageSettings;
    private final MeasurementServices analytics;
    private final ServiceClient serviceClient;

    public MeasurementContext(Context context, MeasurementRegistry registry) {
        this.registry = registry;
        this.storageSettings = new StorageSettings(context);
        this.analytics = new MeasurementServices(this.storageSettings, registry.logger);
        this.serviceClient = new ServiceClient(context, registry.logger);
    }

    public SessionSettings getSessionSettings() {
        return this.sessionSettings;
    }

    public MeasurementServices getAnalytics() {
        return this.analytics;
    }

    public StorageSettings getStorageSettings() {
        return this.storageSettings;
    }

    public MeasurementLogger getLogger() {
        return this.registry.logger;
    }

    public Config getConfig() {
        return this.config;
    }

    public ServiceClient getServiceClient() {
        return this.serviceClient;
    }

    // Keeps the measurement-enabled flag ("null" when unset).
    public void setFlag(Boolean enabled, boolean persist) {
        if (persist) {
            this.storageSettings.getPrefs().edit().putString("measurement_enabled", String.valueOf(enabled)).apply();
        }
    }

    public void processTriggers() {
        getLogger().verbose.logWithArg(this.retryFactor, "Processing pending trigger URIs, retry factor");
    }
}
