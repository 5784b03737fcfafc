package prefs;

import android.content.Context;

/**
 * Name of the default preferences file, the one the settings screen writes and every reader uses.
 */
public final class PrefsNameProvider {

    public static String getDefaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
