// Stand-in for the upload network-connection handler: the manager it is made for keeps it; it holds nothing.
package app.tasks;

public class ConnectionHandler {
    public ConnectionHandler(MeasurementManager manager) {
    }
}
