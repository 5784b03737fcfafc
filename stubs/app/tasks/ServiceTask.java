// Stand-in for the measurement service calls queued on the client; kind 1 counts a succeeded call on it.
package app.tasks;

public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                this.client.onServiceCallSucceeded();
                return;
        }
    }
}
