// Stand-in for the upload component registry: keeps its manager.
package app.tasks;

public class ComponentRegistry {
    public final MeasurementManager manager;

    public ComponentRegistry(MeasurementManager manager) {
        this.manager = manager;
    }
}
