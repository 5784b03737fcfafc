package settings;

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

    @Override
    public void onCreatePreferences() {
        setPreferencesFromResource(this.preferencesResId);
        this.onReadyCallback.run();
    }
}
