// Stand-in for the upload network-connection handler: keeps its manager.
package app.tasks;

public class ConnectionHandler {
    public final MeasurementManager manager;

    public ConnectionHandler(MeasurementManager manager) {
        this.manager = manager;
    }
}
