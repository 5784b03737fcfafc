// Stand-in for the upload task executor: an upload component that logs when it is ready for work.
package app.tasks;

public class TaskExecutor extends UploadComponent {
    public TaskExecutor(MeasurementManager manager) {
        super(manager);
    }

    public void prepare() {
        this.manager.getLogger().verbose.log("Task executor ready");
    }
}
