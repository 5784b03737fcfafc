// Stand-in for the upload alarm scheduler: an upload component that counts its start.
package app.tasks;

public class AlarmHelper extends UploadComponent {
    public AlarmHelper(MeasurementManager manager) {
        super(manager);
    }
}
