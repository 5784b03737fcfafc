/*
 * Robolectric tests for the web screen that opens a house ad's link. Before each test, a
 * HouseBanner whose listener records every dismissal is placed in the static
 * HouseAdWebActivity.currentAd. Each test starts the activity with an EXTRA_URL extra. It then
 * checks the loaded URL, the progress dialog and whether the activity finishes. It also checks
 * that the banner is dismissed exactly once per start and, after cancel, that currentAd is
 * cleared.
 */
package com.renribex.adapter.housead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.BaseBanner;
import houseads.HouseBanner;
import mediation.AdHolder;
import sp.app.bubblePop.R;

@RunWith(RobolectricTestRunner.class)
public class HouseAdWebActivityTest {

    /**
     * Collects, in order, each banner passed to onDismissed, so tests can count dismissals.
     */
    private final List<BaseBanner> dismissals = new ArrayList<>();
    private final HouseBanner banner = new HouseBanner();

    @Before
    public void showBanner() {
        banner.listener = dismissals::add;
        // The holder is static, so it is set afresh for each test; after a dismissal the activity
        // leaves it null.
        HouseAdWebActivity.currentAd = new AdHolder(banner);
    }

    private ActivityController<HouseAdWebActivity> start(Intent intent) {
        // setup() runs create, start and resume, so the URL has already been handed to the WebView
        // when this returns.
        return Robolectric.buildActivity(HouseAdWebActivity.class, intent).setup();
    }

    private Intent open(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), HouseAdWebActivity.class)
                .putExtra("EXTRA_URL", url);
    }

    @Test
    public void showsTheUrlAndCancelDismissesOnce() {
        ActivityController<HouseAdWebActivity> controller = start(open("https://example.com/offer"));
        HouseAdWebActivity activity = controller.get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://example.com/offer", shadowOf(web).getLastLoadedUrl());
        // The progress dialog is showing while the page loads, and nothing has closed the activity
        // yet.
        assertTrue(activity.progressDialog.isShowing());
        assertFalse(activity.isFinishing());

        // Cancel finishes the activity; the later pause must not report a second dismissal, so the
        // list holds the banner once.
        activity.findViewById(R.id.button_cancel).performClick();
        controller.pause();
        assertTrue(activity.isFinishing());
        assertEquals(List.of(banner), dismissals);
        assertNull(HouseAdWebActivity.currentAd);
    }

    @Test
    public void pauseClosesTheAdAndItsProgress() {
        ActivityController<HouseAdWebActivity> controller = start(open("https://example.com/offer"));
        // Captured before pause so the same dialog instance can be checked as closed.
        android.app.ProgressDialog progress = controller.get().progressDialog;
        controller.pause();
        assertFalse(progress.isShowing());
        assertTrue(controller.get().isFinishing());
        assertEquals(List.of(banner), dismissals);
    }

    @Test
    public void missingOrEmptyUrlClosesAtOnce() {
        Intent noExtras = new Intent(RuntimeEnvironment.getApplication(), HouseAdWebActivity.class);
        // An intent without extras and one with an empty URL both finish during setup; currentAd
        // is set again for each, because the dismissal clears it.
        for (Intent intent : new Intent[] {noExtras, open("")}) {
            HouseAdWebActivity.currentAd = new AdHolder(banner);
            assertTrue(start(intent).get().isFinishing());
        }
        // One dismissal per intent, two in all.
        assertEquals(List.of(banner, banner), dismissals);
    }
}
