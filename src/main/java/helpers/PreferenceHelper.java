/*
 * Keeps the best score in the app's default SharedPreferences under a key built from the current
 * GameSettings, so each settings combination has its own best. 0 means none is stored, and
 * storeBest overwrites without comparing.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import app.bubblepop.ui.GameSettings;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import prefs.PrefsNameProvider;

/** The best score of the current game mode, kept in the default preferences. */
public class PreferenceHelper {

    private final SharedPreferences prefs;

    public PreferenceHelper(BubblePopView2 view) {
        Context context = view.getContext();
        this.prefs = context.getSharedPreferences(PrefsNameProvider.getDefaultName(context), Context.MODE_PRIVATE);
    }

    private static String key() {
        return "best_score_" + GameSettings.INSTANCE.toKey();
    }

    public int getBest() {
        return this.prefs.getInt(key(), 0);
    }

    /**
     * apply writes to disk asynchronously, but getBest sees the new value at once.
     */
    public void storeBest(int score) {
        this.prefs.edit().putInt(key(), score).apply();
    }
}
