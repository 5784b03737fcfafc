/*
 * Exercises the app-open ad flow under Robolectric. AppOpenManager loads an ad on cold start,
 * shows it when MenuActivity returns to the foreground, and loads a fresh one after the ad closes,
 * goes stale or fails to show. AdMobOpenAd is checked on its own for load, show, paid events and
 * close. Loads complete through tasks posted to the main looper, so the tests idle the looper
 * before checking the loaded ad.
 */
package appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import adbase.AdEventListener;
import adbase.OpenAdBase;
import adsapi.PaidValue;

import com.garvorix.bubblePokeBase.MenuActivity;
import com.google.android.gms.internal.ads.PlaceholderAd;
import com.google.android.gms.internal.ads.LoadedAppOpenAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import prefs.PrefsNameProvider;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    /**
     * Runs every task queued on the main looper, which is where loads and reloads finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MenuActivity> menu() {
        return Robolectric.buildActivity(MenuActivity.class);
    }

    @Test
    public void showsWhenTheAppComesBackAndReloads() {
        // The manager is a static singleton, so its ad and flags carry over between the steps of a
        // test.
        AppOpenManager manager = AppOpenManager.instance;
        ActivityController<MenuActivity> controller = menu().setup();
        View content = controller.get().contentView;
        // The cold start finds the ad still loading.
        assertFalse(manager.showing);
        LoadedAppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        // Pause, stop and start stands in for leaving the app and coming back, which shows the ad
        // and hides the menu's content.
        controller.pause().stop().start();
        assertTrue(manager.showing);
        assertEquals(View.INVISIBLE, content.getVisibility());

        // The paid event is logged under the analytics tag, with its value in micros.
        first.callbackHolder.paidListener.onPaidEvent(new PaidValue(1500, "USD", 1));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("ads_paid_event") && log.msg.contains("value_micros=1500")));
        // Clicking the ad screen closes it; after the looper runs, the content is visible again
        // and a different ad has been loaded.
        first.callbackHolder.screen.performClick();
        idle();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(manager.showing);
        assertNotSame(first, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void rotationAndStaleAdsDoNotShow() {
        AppOpenManager manager = AppOpenManager.instance;
        ActivityController<MenuActivity> controller = menu().setup();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A configuration change restarts the activity but must not count as a return to the app.
        controller.configurationChange(landscape);
        assertFalse(manager.showing);

        LoadedAppOpenAd stale = manager.appOpenAd;
        // 5 * 60 * 60 * 1000 is five hours in milliseconds, which makes the loaded ad too old to
        // show, so the start reloads instead.
        manager.loadTime -= 5 * 60 * 60 * 1000L;
        controller.pause().stop().start();
        idle();
        assertFalse(manager.showing);
        assertNotSame(stale, manager.appOpenAd);
    }

    @Test
    public void adMobOpenAdLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdMobOpenAd ad = new AdMobOpenAd(activity, "unit");
        ad.listener = new AdEventListener() {
            @Override public void onAdShown(OpenAdBase shown) { events.add("shown"); }
            @Override public void onAdClosed(OpenAdBase closed) { events.add("closed"); }
        };
        // Nothing is loaded yet, so show() returns false.
        assertFalse(ad.show());
        ad.load();
        idle();
        assertTrue(ad.isLoaded());
        assertTrue(ad.show());
        // Showing consumes the ad, so it no longer counts as loaded.
        assertFalse(ad.isLoaded());
        assertNotNull(ad.responseId);
        // PlaceholderAd.onScreen holds the callbacks of the ad being shown; its paid event is
        // stored as revenue micros in the default preferences.
        PlaceholderAd.onScreen.paidListener.onPaidEvent(new PaidValue(1200, "EUR", 1));
        PlaceholderAd.onScreen.screen.performClick();
        assertEquals(List.of("shown", "closed"), events);
        assertEquals(1200, activity.getSharedPreferences(PrefsNameProvider.getDefaultName(activity), 0)
                .getLong("ad_revenue_micros", 0));

        // An empty ad unit never loads.
        AdMobOpenAd noUnit = new AdMobOpenAd(activity, "");
        noUnit.load();
        idle();
        assertFalse(noUnit.isLoaded());
    }

    @Test
    public void aFailedShowReloads() {
        AppOpenManager manager = AppOpenManager.instance;
        idle();
        LoadedAppOpenAd loaded = manager.appOpenAd;
        ActivityController<MenuActivity> controller = menu().create();
        // Finishing the activity before start makes the show fail, and the failure triggers a
        // reload that replaces the ad.
        controller.get().finish();
        controller.start();
        assertFalse(manager.showing);
        idle();
        assertNotSame(loaded, manager.appOpenAd);
    }
}
