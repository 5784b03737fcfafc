// Stand-in for the AndroidX list preference: a stored string chosen in a dialog.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class ListPreference extends Preference {

    private final CharSequence[] entries;
    private final CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.entries = context.getResources().getTextArray(attrs.getAttributeResourceValue(NS, "entries", 0));
        this.entryValues = context.getResources().getTextArray(attrs.getAttributeResourceValue(NS, "entryValues", 0));
    }

    /**
     * This stub builds and shows its own AlertDialog, whereas AndroidX hands the click to the
     * preference manager's dialog listener.
     */
    @Override
    void onClick() {
        int checked = Arrays.asList(this.entryValues).indexOf(prefs().getString(this.key, null));
        new AlertDialog.Builder(this.context)
                .setTitle(this.title)
                .setSingleChoiceItems(this.entries, checked, (dialog, which) -> {
                    dialog.dismiss();
                    change(this.entryValues[which].toString());
                })
                .show();
    }
}
