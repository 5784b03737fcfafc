// Stand-in for the upload helper: an upload component keeping the first start time in SharedPreferences.
package app.tasks;

import com.google.android.gms.internal.ads.LongSetting;

public class UploadHelper extends UploadComponent {
    public final LongSetting startTime;

    public UploadHelper(MeasurementManager manager) {
        super(manager);
        this.startTime = new LongSetting(manager.prefs, "first_start_time");
    }
}
