// Stand-in for the upload job scheduler: an upload component that counts its start.
package app.tasks;

public class JobHelper extends UploadComponent {
    public JobHelper(MeasurementManager manager) {
        super(manager);
    }
}
