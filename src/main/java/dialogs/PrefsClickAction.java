package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garvorix.bubblePokeBase.MenuActivity;

/**
 * Dialog button that writes to the preferences. Kind 2: the licence is accepted, so it is stored,
 * the menu opens and the licence screen (target) closes.
 */
public final class PrefsClickAction implements DialogInterface.OnClickListener {

    public final SharedPreferences prefs;
    public final int kind;
    public final Object target;

    public PrefsClickAction(SharedPreferences prefs, int kind, Object target) {
        this.prefs = prefs;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 2: {
                Activity activity = (Activity) this.target;
                this.prefs.edit().putBoolean("pref_license_accepted", true).apply();
                activity.startActivity(new Intent(activity, MenuActivity.class));
                activity.finish();
                return;
            }
        }
    }
}
