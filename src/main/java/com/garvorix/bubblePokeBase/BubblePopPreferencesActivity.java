/*
 * Shows a settings screen built from one of two preference XML resources, picked by an intent
 * extra and hosted in a PreferencesFragment inside the preferences container. onCreate sets the
 * layout, then addPreferencesFromXml either reuses a PreferencesFragment already in the container
 * and sets it up at once, or adds a new one with a ready callback. setupPreferences registers the
 * activity as a shared-preferences listener, fills the number-of-colors summary, binds credit
 * entries to their URLs, and removes the consent and restricted-data entries when their conditions
 * hold. onDestroy unregisters the listener.
 */
package com.garvorix.bubblePokeBase;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import appopen.CallbackAction;

import compat.CompatActivity;

import flags.RemoteFlags;

import consent.ConsentManager;
import consent.ConsentState;

import fragments.FragmentHost;

import java.util.Locale;

import links.PreferenceClickAction;

import preference.BasePreferenceFragment;
import prefs.PrefsNameProvider;

import settings.PreferencesFragment;

import sp.app.bubblePop.R;

public class BubblePopPreferencesActivity extends CompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Type 0 selects R.xml.preferences in onCreate; the only other accepted type, 1, selects
     * R.xml.preferences_levels.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Assigned once by addPreferencesFromXml; the methods that read the preference screen throw if
     * it is still null.
     */
    public PreferencesFragment preferenceFragment;
    /**
     * Stays null when the loaded screen has no number-of-colors key, and each use checks for that.
     */
    public Preference numberOfColorsPref;

    /**
     * Calls the superclass onResume first and then throws if no fragment has been assigned.
     */
    public final void checkPreferencesAdded() {
        super.onResume();

        if (this.preferenceFragment == null)
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' in the 'onCreate()' method.");
    }

    @Override
    public final void onResume() {
        // super.onResume is not called here because checkPreferencesAdded makes that call, which
        // Android requires of every onResume.
        this.checkPreferencesAdded();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only to the number-of-colors key. Its value, defaulting to "5" when unset, is
        // passed to setSummary.
        if (this.numberOfColorsPref != null && this.numberOfColorsPref.key.equals(key)) {
            String value = sharedPreferences.getString(this.numberOfColorsPref.key, "5");
            this.numberOfColorsPref.setSummary(value);
        }
    }

    /**
     * A second call throws. The fragment field is set before the transaction commits, so later
     * calls already see it as set.
     */
    public final void addPreferencesFromXml(int preferencesResourceId) {
        if (this.preferenceFragment != null)
            throw new IllegalStateException("Only a single call to addPreferencesFromResource() is allowed.");

        FragmentHost host = fragmentHost;

        Fragment fragment = host.fragmentManager().findFragmentById(R.id.preferences_container);
        // After recreation the container can already hold a PreferencesFragment. It is adopted and
        // set up immediately instead of adding a duplicate.
        if (fragment instanceof PreferencesFragment) {
            this.preferenceFragment = (PreferencesFragment) fragment;
            this.setupPreferences();
        } else {
            PreferencesFragment newFragment = new PreferencesFragment(0);
            // The new fragment keeps the resource id so it can load that XML itself.
            newFragment.preferencesResId = preferencesResourceId;
            this.preferenceFragment = newFragment;
            newFragment.onReadyCallback = new CallbackAction(22, this);
            FragmentManager fm = host.fragmentManager();
            BackStackRecord transaction = new BackStackRecord(fm);
            transaction.doAddOp(R.id.preferences_container, this.preferenceFragment, null, 2);
            transaction.commitInternal(false);
        }
    }

    /**
     * Attaches a click action carrying the URL to the preference with the given key. A key missing
     * from the loaded screen aborts setup with a RuntimeException naming the key.
     */
    public final void bindCreditLink(String preference, String url) {
        Preference p;
        BasePreferenceFragment fragment = this.preferenceFragment;
        if (fragment == null) {
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        }
        PreferenceScreen screen = fragment.preferenceManager.preferenceScreen;
        p = screen.findPreference(preference);
        if (p == null) {
            throw new RuntimeException("Could not find preference with key: " + preference);
        } else {
            p.onClickListener = new PreferenceClickAction(this, 7, url);
        }
    }

    /**
     * Makes the superclass onCreate call that Android requires, then sets the layout that provides
     * the preferences container.
     */
    public final void setupLayout (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_preference_ex);
    }

    public final void setupPreferences() {
        // Mode 0 is Context.MODE_PRIVATE. The same name and mode are used in onDestroy, so the
        // same listener registration is undone there.
        SharedPreferences prefs = getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0);
        prefs.registerOnSharedPreferenceChangeListener(this);

        BasePreferenceFragment fragment = this.preferenceFragment;
        if(fragment == null) {
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        }

        this.numberOfColorsPref = fragment.preferenceManager.preferenceScreen.findPreference(this.getString(R.string.pref_number_of_colors_key));
        // add links to credits page
        bindCreditLink(this.getString(R.string.pref_credits_remove_sound_key), this.getString(R.string.pref_credits_remove_sound_url));
        bindCreditLink(this.getString(R.string.pref_credits_bubbles_key), this.getString(R.string.pref_credits_bubbles_url));
        bindCreditLink(this.getString(R.string.pref_credits_stars_key), this.getString(R.string.pref_credits_stars_url));
        bindCreditLink(this.getString(R.string.pref_credits_hand_pointing_key), this.getString(R.string.pref_credits_hand_pointing_url));
        bindCreditLink(this.getString(R.string.pref_credits_confetti_lib_key), this.getString(R.string.pref_credits_confetti_lib_url));

        // Calling the change handler directly fills the summary on first display. For example, a
        // stored "6" shows "6", and nothing stored shows "5".
        if (this.numberOfColorsPref != null)
            this.onSharedPreferenceChanged(prefs, this.numberOfColorsPref.key);
        BasePreferenceFragment currentFragment = this.preferenceFragment;
        if(currentFragment == null) {
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        }
        PreferenceScreen screen = currentFragment.preferenceManager.preferenceScreen;
        Preference gdprPref = screen.findPreference("GDPR_KEY");
        if (gdprPref != null) {
            ConsentState consentState = (ConsentState) ConsentManager.getInstance(screen.context).source.obtain();
            // The consent entry is removed for statuses 1 and 0 and kept for any other status.
            if(consentState.getStatus() == 1 || consentState.getStatus() == 0) {
                PreferenceGroup parent = gdprPref.parent;
                if (parent != null) {
                    parent.removePreference(gdprPref);
                }
            }
        }
        Preference restrictedDataPref = screen.findPreference("pref_restricted_data_processing_key");
        if (restrictedDataPref != null) {
            try {
                // When the remote flag allows the setting, the method returns and the entry stays.
                // If reading the flag throws, the error is ignored and the entry is removed, just
                // as when the flag is false.
                if (RemoteFlags.getInstance().getBoolean("ads_restricted_data_processing_setting_allowed")) return;
            } catch (Throwable ignore) {
            }
            PreferenceGroup parent = restrictedDataPref.parent;
            if (parent != null) {
                parent.removePreference(restrictedDataPref);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the listener that setupPreferences registered, so a finished screen gets no changes.
        getSharedPreferences(PrefsNameProvider.getDefaultName(this), 0).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because setupLayout makes the required super.onCreate call and creates
        // the container that the fragment is added to.
        this.setupLayout(savedInstanceState);

        Intent intent = this.getIntent();
        int type = intent.getIntExtra("EXTRA_PARAM_GAME_SETTING_TYPE", DEFAULT_TYPE);
        int preferenceId;

        switch (type) {
            case 0:
                preferenceId = R.xml.preferences;
                break;
            case 1:
                preferenceId = R.xml.preferences_levels;
                break;
            default:
                // Any type other than 0 or 1 stops creation. For example, type 3 gives "Unhandled
                // settings type: 3".
                throw new RuntimeException(String.format(
                        Locale.US, "Unhandled settings type: %d", type));
        }

        this.addPreferencesFromXml(preferenceId);
    }
}
