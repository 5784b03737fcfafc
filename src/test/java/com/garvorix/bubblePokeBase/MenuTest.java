/*
 * Checks the main menu: which activity each entry opens, how remote flags change the entries and
 * the background theme, when the ad-consent request runs and its form shows, how the restricted
 * data processing setting reaches the ad preferences, and how sign-in swaps the sign-in and
 * sign-out bars. start() drains both the consent handler's looper and the main looper, so the
 * consent work the menu starts has finished before any assertion.
 */
package com.garvorix.bubblePokeBase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;
import com.garvorix.utils.games.theme.BackgroundThemeView;

import consent.ConsentManager;
import consent.ConsentRequester;

import flags.RemoteFlags;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import playgames.SignInClient;

import sp.app.bubblePop.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Shared remote flag values; tests write to this map directly, and resetFlags clears the ui_
     * and ads_ keys afterwards.
     */
    static final Map<String, String> FLAGS = RemoteFlags.getInstance().values;
    static final String STAMP = "PREF_LAST_UMP_CONSENT_REQUEST_TIMESTAMP";
    /**
     * 24 * 60 * 60 * 1000 milliseconds.
     */
    static final long DAY = 86_400_000L;

    @After
    public void resetFlags() {
        FLAGS.keySet().removeIf(key -> key.startsWith("ui_") || key.startsWith("ads_"));
    }

    static ConsentRequester consent() {
        // The consent manager's state is cast to the requester so tests can reach its handler and
        // set a status.
        return (ConsentRequester) ConsentManager.getInstance(RuntimeEnvironment.getApplication()).state;
    }

    static MenuActivity start() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The consent request runs on its own handler, so that looper is drained before the main
        // one.
        shadowOf(consent().requestHandler.handler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    static Intent tap(MenuActivity menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void menuOpensGameLevelsAndSettings() {
        MenuActivity menu = start();
        assertEquals(BubblePopActivity2.class.getName(), tap(menu, R.id.textViewPlay).getComponent().getClassName());
        assertEquals(EpisodeSelectorActivity.class.getName(), tap(menu, R.id.textViewLevel).getComponent().getClassName());
        Menu options = new PopupMenu(menu, menu.contentView).getMenu();
        menu.onCreateOptionsMenu(options);
        // The demo item exists in the options menu but stays hidden.
        assertFalse(options.findItem(R.id.menu_item_demo).isVisible());
        shadowOf(menu).clickMenuItem(R.id.settings);
        assertEquals(BubblePopPreferencesActivity.class.getName(), LicenseTest.next(menu));
    }

    @Test
    public void levelSelectorFlagOpensEpisodesDirectly() {
        FLAGS.put("ui_menu_direct_to_level_selector", "true");
        FLAGS.put("ui_background_theme", "plain");
        MenuActivity menu = start();
        Intent intro = tap(menu, R.id.textViewEpisodeIntro);
        assertEquals(LevelSelectorActivity.class.getName(), intro.getComponent().getClassName());
        // The episode index travels as an int extra: 0 for the intro and 1 for gravity.
        assertEquals(0, intro.getIntExtra("PARAM_EXTRA_EPISODE", -1));
        assertEquals(1, tap(menu, R.id.textViewEpisodeGravity).getIntExtra("PARAM_EXTRA_EPISODE", -1));
        assertEquals(BackgroundThemeView.THEME_PLAIN, menu.backgroundThemeView.themeType);
    }

    @Test
    public void restrictedDataSettingReachesAdsOnlyWhenAllowed() {
        LicenseTest.prefs().edit().putBoolean("pref_restricted_data_processing_key", true).commit();
        FLAGS.put(SettingsTest.RDP_FLAG, "true");
        start();
        // When the remote flag allows it, the stored setting is copied to gad_rdp as 1; when the
        // flag is false, gad_rdp is removed.
        assertEquals(1, LicenseTest.prefs().getInt("gad_rdp", -1));
        FLAGS.put(SettingsTest.RDP_FLAG, "false");
        start();
        assertFalse(LicenseTest.prefs().contains("gad_rdp"));
    }

    @Test
    public void consentIsRequestedOnFirstStartThenAtMostEvery90Days() {
        long now = System.currentTimeMillis();
        start();
        // The first start records the request time.
        assertTrue(LicenseTest.prefs().getLong(STAMP, 0) >= now);

        // 89 days ago is inside the 90-day window, so the stamp is kept; 91 days ago is outside
        // it, so a new request overwrites the stamp.
        LicenseTest.prefs().edit().putLong(STAMP, now - 89 * DAY).commit();
        start();
        assertEquals(now - 89 * DAY, LicenseTest.prefs().getLong(STAMP, 0));
        LicenseTest.prefs().edit().putLong(STAMP, now - 91 * DAY).commit();
        start();
        assertTrue(LicenseTest.prefs().getLong(STAMP, 0) >= now);
    }

    @Test
    public void requiredConsentShowsTheForm() {
        // Status 2 makes consent required, so the form is shown on start.
        consent().setStatus(2);
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Ad consent", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void signInAndOutSwapTheBars() {
        MenuActivity menu = start();
        View signIn = menu.findViewById(R.id.sign_in_bar), signOut = menu.findViewById(R.id.sign_out_bar);
        // Before sign-in only the sign-in bar shows; the clickable view sits two levels inside the
        // sign-in button.
        assertTrue(signIn.isShown() && !signOut.isShown());
        ((ViewGroup) ((ViewGroup) menu.findViewById(R.id.button_sign_in)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(new SignInClient(menu).isSignedIn() && signOut.isShown() && !signIn.isShown());
        menu.findViewById(R.id.button_sign_out).performClick();
        assertTrue(!new SignInClient(menu).isSignedIn() && signIn.isShown() && !signOut.isShown());
    }
}
