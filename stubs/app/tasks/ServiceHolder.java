// Stand-in for the measurement service connection: holds the client it connects.
package app.tasks;

public class ServiceHolder {
    public final ServiceClient serviceClient;

    public ServiceHolder(ServiceClient serviceClient) {
        this.serviceClient = serviceClient;
    }
}
