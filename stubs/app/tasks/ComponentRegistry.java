// Stand-in for the upload component registry: the manager it is made for keeps it; it holds nothing.
package app.tasks;

public class ComponentRegistry {
    public ComponentRegistry(MeasurementManager manager) {
    }
}
