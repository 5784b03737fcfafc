// Stand-in for the AndroidX preference group: holds items and lists them as rows.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {

    private final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void add(Preference preference) {
        this.children.add(preference);
        preference.parent = this;
        preference.onAttached();
    }

    /** Removes the item from this group. */
    public boolean removePreference(Preference preference) {
        boolean removed = this.children.remove(preference);
        preference.parent = null;
        notifyChanged();
        return removed;
    }

    /** Every item below this group, nested groups followed by their items. */
    public List<Preference> rows() {
        List<Preference> rows = new ArrayList<>();
        for (Preference child : this.children) {
            rows.add(child);
            if (child instanceof PreferenceGroup) {
                rows.addAll(((PreferenceGroup) child).rows());
            }
        }
        return rows;
    }
}
