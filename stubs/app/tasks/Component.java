// Stand-in for the measurement components' base: bound to the thread that made it, usable once initialised.
package app.tasks;

public class Component {
    private final Thread worker = Thread.currentThread();
    public boolean initialized;

    public void initialize() {
        this.initialized = true;
    }

    public void checkThread() {
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    static void validate(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof Component) {
            ((Component) component).checkInitialized();
        }
    }
}
