package links;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

/**
 * Click actions of settings entries. Kind 7: a credit entry opens its URL (arg) from the activity
 * (target).
 */
public final class PreferenceClickAction implements Preference.OnPreferenceClickListener {

    public final Object target;
    public final int kind;
    public final Object arg;

    public PreferenceClickAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 7:
                ((Activity) this.target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) this.arg)));
                return true;
        }
        return false;
    }
}
