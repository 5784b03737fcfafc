// Stand-in for the measurement storage settings, kept in SharedPreferences ("measurement", "measurement_triggers").
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.LongSetting;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

public class StorageSettings extends Component {
    public final LongSetting sessionIdValue;
    private final Set<ConsentType> consent = EnumSet.noneOf(ConsentType.class);
    private final SharedPreferences prefs;
    private final SharedPreferences triggers;

    public StorageSettings(Context context) {
        this.prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        this.triggers = context.getSharedPreferences("measurement_triggers", Context.MODE_PRIVATE);
        this.sessionIdValue = new LongSetting(this.prefs, "session_id");
    }

    public Set<ConsentType> getConsent() {
        return this.consent;
    }

    // Session ids are the session's start time in seconds; a session lasts 30 minutes.
    public boolean isExpired(long now) {
        return now - this.sessionIdValue.get() * 1000 > 30 * 60 * 1000L;
    }

    public SharedPreferences getPrefs() {
        return this.prefs;
    }

    public SparseArray<Long> getTriggerUris() {
        SparseArray<Long> uris = new SparseArray<>();
        for (Map.Entry<String, ?> entry : this.triggers.getAll().entrySet()) {
            uris.put(Integer.parseInt(entry.getKey()), (Long) entry.getValue());
        }
        return uris;
    }

    public void setTriggerUris(SparseArray<Long> uris) {
        SharedPreferences.Editor edit = this.triggers.edit().clear();
        for (int i = 0; i < uris.size(); i++) {
            edit.putLong(String.valueOf(uris.keyAt(i)), uris.valueAt(i));
        }
        edit.apply();
    }
}
