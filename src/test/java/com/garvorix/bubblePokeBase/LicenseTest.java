/*
 * Checks the terms-of-service gate. LicenseActivity shows a terms dialog on first start; accepting
 * stores pref_license_accepted and opens MenuActivity, and a later start with the flag set goes
 * straight to the menu. Refusing finishes the activity without starting anything or storing the
 * flag. The static helpers are reused by the menu and settings tests.
 */
package com.garvorix.bubblePokeBase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import prefs.PrefsNameProvider;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    /**
     * The app's default preferences file, which also holds the ad, consent and settings values
     * read by other tests.
     */
    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(PrefsNameProvider.getDefaultName(app), Context.MODE_PRIVATE);
    }

    /**
     * Button 0 only opens the activity; any other dialog button id is clicked, and the looper is
     * drained so its handler runs.
     */
    static LicenseActivity start(int button) {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        if (button != 0) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Class name of the activity started next; if none was started, the null intent makes this
     * throw NullPointerException.
     */
    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksAndAcceptOpensMenu() {
        start(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Terms of service", shadowOf(dialog).getTitle().toString());
        assertTrue(((TextView) shadowOf(dialog).getView()).getText().toString().startsWith("To play, please read"));

        LicenseActivity activity = start(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("pref_license_accepted", false));
        assertEquals(MenuActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // With the flag stored, a new start opens the menu without asking.
        activity = start(0);
        assertEquals(MenuActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseClosesTheApp() {
        LicenseActivity activity = start(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs().contains("pref_license_accepted"));
    }
}
