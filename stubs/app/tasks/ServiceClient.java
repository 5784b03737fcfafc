// Stand-in for the client of the remote measurement service: the bound service, its version, queued calls, reconnects.
package app.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ServiceClient extends Component {
    public RemoteService remoteService;
    public int serviceVersion;
    public final List<Runnable> pending = new ArrayList<>();
    public int succeededCalls;
    public int reconnects;
    private final Context context;
    private final MeasurementLogger logger;

    public ServiceClient(Context context, MeasurementLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public interface Version {
        int value();
    }

    public MeasurementLogger getLogger() {
        return this.logger;
    }

    public Context getContext() {
        return this.context;
    }

    public void onServiceCallSucceeded() {
        this.succeededCalls++;
    }

    public boolean isUsingService() {
        return this.remoteService != null;
    }

    public Version getServiceVersion() {
        return () -> this.serviceVersion;
    }

    // Runs the call while a service is bound, else keeps it for the next connection.
    public void enqueue(Runnable task) {
        if (this.remoteService != null) {
            task.run();
        } else {
            this.pending.add(task);
        }
    }

    public void restart(boolean keepService) {
        if (!keepService) {
            this.remoteService = null;
        }
        reconnect();
    }

    public void reconnect() {
        this.reconnects++;
    }
}
