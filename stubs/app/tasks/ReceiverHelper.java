// Stand-in for the upload broadcast receiver helper: an upload component that counts its start.
package app.tasks;

public class ReceiverHelper extends UploadComponent {
    public ReceiverHelper(MeasurementManager manager) {
        super(manager);
    }
}
