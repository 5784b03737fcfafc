// Stand-in for the upload helper: an upload component keeping the first start time in SharedPreferences.
package app.tasks;

import com.google.android.gms.internal.ads.iq1;

public class UploadHelper extends UploadComponent {
    public final iq1 startTime;

    public UploadHelper(MeasurementManager manager) {
        super(manager);
        this.startTime = new iq1(manager.prefs, "first_start_time");
    }
}
