/*
 * Checks BubblePopPreferencesActivity through its rendered list. rows() reads each row's title and
 * summary as text, click() finds a row by its title and clicks it, and url() returns the address
 * of the page that click opened. The EXTRA_PARAM_GAME_SETTING_TYPE extra picks the list: 0 for
 * game settings, 1 for level settings, and an unknown type throws. The tests cover persistence
 * into GameSettings, rotation, link items, and rows that appear only under consent or remote-flag
 * conditions.
 */
package com.garvorix.bubblePokeBase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.Preference;

import app.bubblepop.ui.GameSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import playgames.SignInClient;

import sp.app.bubblePop.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static final String RDP_FLAG = "ads_restricted_data_processing_setting_allowed";

    @After
    public void resetFlag() {
        MenuTest.FLAGS.remove(RDP_FLAG);
    }

    /**
     * The type extra chooses which settings list the activity builds.
     */
    static Activity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BubblePopPreferencesActivity.class)
                .putExtra("EXTRA_PARAM_GAME_SETTING_TYPE", type);
        return Robolectric.buildActivity(BubblePopPreferencesActivity.class, intent).setup().get();
    }

    static ListView list(Activity settings) {
        // The preference list is the first child of the container.
        return (ListView) ((ViewGroup) settings.findViewById(R.id.preferences_container)).getChildAt(0);
    }

    /** Rows as shown: "title" or "title|summary". */
    static List<String> rows(Activity settings) {
        ListView list = list(settings);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row is built through the adapter with no recycled view, so it reflects the
            // current preference values.
            ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
            String text = ((TextView) row.getChildAt(0)).getText().toString();
            rows.add(row.getChildCount() > 1 ? text + "|" + ((TextView) row.getChildAt(1)).getText() : text);
        }
        return rows;
    }

    static void click(Activity settings, String title) {
        List<String> rows = rows(settings);
        int i = 0;
        // Titles are compared on the part before '|'; an unknown title runs past the end and
        // throws IndexOutOfBoundsException.
        while (!rows.get(i).split("\\|")[0].equals(title)) {
            i++;
        }
        // The list's item click passes position and id i; the looper is then drained so any dialog
        // or started activity is in place.
        list(settings).performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String url(Activity settings, String title) {
        click(settings, title);
        return shadowOf(settings).getNextStartedActivity().getDataString();
    }

    @Test
    public void itemsShowAndPersistForTheGame() {
        Activity settings = open(0);
        assertTrue(rows(settings).contains("Number of colours|5"));
        // Sound is on by default.
        assertTrue(LicenseTest.prefs().getBoolean("pref_sound", false));

        click(settings, "Side gravity");
        click(settings, "Number of colours");
        // Item 4 of the colour choices is 7.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertTrue(rows(settings).contains("Number of colours|7"));
        // Reloading GameSettings from the activity's preferences shows that both changes were
        // persisted.
        GameSettings.INSTANCE.loadPreferences(settings);
        assertEquals(7, GameSettings.INSTANCE.colorCount);
        assertTrue(GameSettings.INSTANCE.sideGravity);
    }

    @Test
    public void rotationKeepsTheList() {
        ActivityController<BubblePopPreferencesActivity> controller = Robolectric.buildActivity(BubblePopPreferencesActivity.class).setup();
        Preference old = controller.get().numberOfColorsPref;
        Activity settings = controller.recreate().get();
        assertTrue(rows(settings).contains("Number of colours|5"));
        // The recreated list follows a direct preference write, while the preference from before
        // the rotation still shows 5.
        LicenseTest.prefs().edit().putString("pref_number_of_colors", "7").commit();
        assertTrue(rows(settings).contains("Number of colours|7"));
        assertEquals("5", ((TextView) ((ViewGroup) old.getView()).getChildAt(1)).getText().toString());
    }

    @Test
    public void linkItemsOpenTheirPagesAndLicencesList() {
        Activity settings = open(0);
        assertEquals("https://www.example.com/privacy", url(settings, "Privacy policy"));
        assertEquals("https://www.example.com/reset-advertising-id", url(settings, "Reset advertising ID"));
        assertEquals("https://www.example.com/credits/confetti", url(settings, "Confetti library"));
        click(settings, "Open-source licences");
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open-source licences", shadowOf(list).getTitle().toString());
        // The licences dialog lists four entries.
        assertEquals(4, list.getListView().getCount());
    }

    @Test
    public void gdprItemOnlyWhileConsentMatters() {
        List<String> rows = rows(open(0));
        // Without required consent there is neither a GDPR row nor a placeholder "-" row.
        assertFalse(rows.contains("GDPR") || rows.contains("-"));

        // Status 2 makes consent required, which adds the GDPR row; clicking it opens the consent
        // form.
        MenuTest.consent().setStatus(2);
        Activity settings = open(0);
        click(settings, "GDPR");
        assertEquals("Ad consent", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void restrictedDataSwitchOnlyWhenAllowed() {
        String title = "Restricted data processing";
        // Settings as a new process's first screen: the app's start loads the remote defaults.
        MenuTest.FLAGS.remove(RDP_FLAG);
        RuntimeEnvironment.getApplication().onCreate();
        Activity settings = open(0);
        click(settings, title);
        // Under those defaults the switch is offered, and turning it on stores both the setting
        // and gad_rdp as 1.
        assertEquals(1, LicenseTest.prefs().getInt("gad_rdp", -1));
        assertTrue(LicenseTest.prefs().getBoolean("pref_restricted_data_processing_key", false));

        MenuTest.FLAGS.put(RDP_FLAG, "false");
        // With the flag false, the row is missing.
        assertFalse(String.join(",", rows(open(0))).contains(title));
    }

    @Test
    public void levelSettingsHoldCreditsAndUnknownTypeFails() {
        assertEquals("https://www.example.com/credits/stars", url(open(1), "Star art"));

        // An unknown type fails with the type number in the message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> open(5));
        assertEquals("Unhandled settings type: 5", e.getMessage());
    }

    @Test
    public void playGamesEntrySignsInAndOut() {
        // Signing in first makes the row's summary start as "Signed in"; each click toggles it.
        new SignInClient(RuntimeEnvironment.getApplication()).signIn();
        Activity settings = open(0);
        String title = "Google Play Games";
        assertTrue(rows(settings).contains(title + "|Signed in"));
        click(settings, title);
        assertTrue(rows(settings).contains(title + "|Signed out"));
        click(settings, title);
        assertTrue(rows(settings).contains(title + "|Signed in"));
    }
}
