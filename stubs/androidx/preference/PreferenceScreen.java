// Stand-in for the AndroidX preference screen: the root group, which tells its list of changes.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

public class PreferenceScreen extends PreferenceGroup {

    /** Refreshes the list showing this screen. */
    public Runnable onChanged;

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The item with the key, in nested groups too, or null. */
    public Preference findPreference(CharSequence key) {
        for (Preference preference : rows()) {
            if (key.toString().equals(preference.key)) {
                return preference;
            }
        }
        return null;
    }

    @Override
    void notifyChanged() {
        if (this.onChanged != null) {
            this.onChanged.run();
        }
    }
}
