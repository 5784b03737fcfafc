package settings;

import android.os.Bundle;

import preference.BasePreferenceFragment;

/**
 * Settings list built from one preference XML; the ready callback runs once the items exist.
 */
public class PreferencesFragment extends BasePreferenceFragment {

    public int preferencesResId;
    public Runnable onReadyCallback;

    /** The content layout id is 0: the preference list is the whole view. */
    public PreferencesFragment(int contentLayoutId) {
    }

    /** The fragment manager makes the fragment anew after a rotation; the activity then adopts it. */
    public PreferencesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            this.preferencesResId = savedInstanceState.getInt("preferencesResId");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("preferencesResId", this.preferencesResId);
    }

    @Override
    public void onCreatePreferences() {
        setPreferencesFromResource(this.preferencesResId);
        // An adopted fragment has no callback: the activity sets it up itself.
        if (this.onReadyCallback != null)
            this.onReadyCallback.run();
    }
}
