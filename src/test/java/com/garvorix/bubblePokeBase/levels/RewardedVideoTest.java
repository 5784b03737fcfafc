/*
 * Robolectric tests for the rewarded-video offer in the level result dialog. endWithoutStar ends a
 * level with 0 points and clicks the neutral offer button if it is visible; the rewarded ad that
 * appears is reachable as PlaceholderAd.onScreen. One test drives that ad's paid and click events,
 * then checks the replayed board, the stored revenue and the logged reward. The other test checks
 * that removing ads hides the offer and shows no ad.
 */
package com.garvorix.bubblePokeBase.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import app.bubblepop.ui.GameSettings;

import appopen.AdMobRewardedAd;

import adsapi.PaidValue;

import com.google.android.gms.internal.ads.PlaceholderAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prefs.PrefsNameProvider;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    private static LevelPlayActivity endWithoutStar(boolean adsRemoved) {
        LevelPlayActivity activity = Robolectric.buildActivity(LevelPlayActivity.class).setup().get();
        // Each test's application start reloads the flag from the (empty) preferences.
        GameSettings.INSTANCE.adsRemoved = adsRemoved;
        activity.showGameOver(0, true);
        Button offer = activity.resultDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // The offer is clicked only when it is shown, so the same helper serves the ads-removed
        // case.
        if (offer.getVisibility() == View.VISIBLE)
            offer.performClick();
        // Lets the work queued by the click run before the caller inspects the ad and the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void rewardedVideoGrantsRewardLogsAndCountsRevenue() {
        LevelPlayActivity activity = endWithoutStar(false);
        PlaceholderAd ad = PlaceholderAd.onScreen;
        // A paid event of 2500 micros comes before any reward and must not set the watched flag;
        // the same 2500 later appears as the stored revenue total.
        ad.paidListener.onPaidEvent(new PaidValue(2500, "USD", 1));
        assertFalse(GameSettings.INSTANCE.rewardedVideoWatched);

        // Clicking the ad's screen grants the reward: the dialog closes and the level replays with
        // a sixth column, 30 bubbles instead of 25.
        ad.screen.performClick();
        assertFalse(activity.resultDialog.isShowing());
        // The replay's board has a column of extra bubbles, once: the stored flag is cleared.
        assertEquals(30, activity.bubblePopView.game.bubbles.size());
        assertEquals(6, activity.bubblePopView.game.status.columns);
        assertFalse(GameSettings.INSTANCE.rewardedVideoWatched);
        // Loading the level again gives the usual 25 bubbles, so the bonus column applies to one
        // replay only.
        activity.loadLevel();
        assertEquals(25, activity.bubblePopView.game.bubbles.size());
        assertEquals(2500, activity.getSharedPreferences(PrefsNameProvider.getDefaultName(activity), 0)
                .getLong("ad_revenue_micros", 0));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.startsWith("ads_rewarded_admob_got_reward")));
        assertFalse(new AdMobRewardedAd(activity, "unit").show());
    }

    @Test
    public void noOfferWhenAdsAreRemoved() {
        PlaceholderAd before = PlaceholderAd.onScreen;
        LevelPlayActivity activity = endWithoutStar(true);
        assertEquals(View.GONE, activity.resultDialog.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // onScreen is still the same object, so no ad was shown.
        assertEquals(before, PlaceholderAd.onScreen);
    }
}
