/*
 * Robolectric tests that start the level-play activity with episode and level extras, play or end
 * a level, and check the result dialog, the stored scores and the settings menu. The helpers share
 * one flow. start builds and sets up the activity from an intent. result idles the main looper
 * before reading resultDialog. stored opens the score database, reads the row at index level from
 * getLevelScores(1) and closes it again.
 */
package com.garvorix.bubblePokeBase.levels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import engine.GameView;

import levelselect.LevelScoreDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsNameProvider;

import sp.app.bubblePop.R;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

    private static LevelPlayActivity start(int episode, int level) {
        Intent intent = new Intent(getApplication(), LevelPlayActivity.class)
                .putExtra("PARAM_EXTRA_EPISODE", episode).putExtra("PARAM_EXTRA_LEVEL", level);
        return Robolectric.buildActivity(LevelPlayActivity.class, intent).setup().get();
    }

    private static int[] stored(int level) {
        LevelScoreDatabase db = new LevelScoreDatabase(getApplication());
        int[] score = db.getLevelScores(1).get(level);
        db.close();
        return score;
    }

    private static AlertDialog result(LevelPlayActivity activity) {
        // Runs the queued main-looper tasks first, so the dialog read reflects the latest game end
        // or button click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.resultDialog;
    }

    @Test
    public void playsBoardKeepsBestOffersNext() {
        LevelPlayActivity activity = start(0, 0);
        GameView game = activity.bubblePopView.game;
        // A separate activity for episode 1, checked only for its side-gravity flag.
        assertTrue(start(1, 0).bubblePopView.game.status.sideGravity);

        // Each pass taps the 25 cells in turn, column i % 5 and row i / 5, and stops at the first
        // tap that returns true; passes repeat until the game reports over.
        while (!game.over) {
            for (int i = 0; i < 25 && !game.tap(i % 5, i / 5); i++) ;
        }
        // The status score is scaled by scoreFactor; the dialog and the database both hold the
        // divided value.
        int score = game.status.score / game.status.scoreFactor;
        assertTrue(shadowOf(result(activity)).getMessage().toString().startsWith("Score: " + score));
        // Reporting 1 point afterwards leaves the played score stored, so a lower result does not
        // replace the best.
        activity.showGameOver(1, true);
        assertEquals(score, stored(0)[0]);
        // A level's score never becomes the classic game's best.
        assertFalse(getApplication().getSharedPreferences(PrefsNameProvider.getDefaultName(getApplication()), 0)
                .getAll().toString().contains("best_score_"));

        // 160 points store as {160, 3}, points then stars, and unlock the positive button;
        // clicking it loads the next board, which has 6 columns.
        activity.showGameOver(160, true);
        assertArrayEquals(new int[]{160, 3}, stored(0));
        result(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        result(activity);
        assertEquals(6, game.status.columns);

        // The settings menu item starts a screen whose setting-type extra is 1.
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("EXTRA_PARAM_GAME_SETTING_TYPE", 0));
    }

    @Test
    public void noStarNoNext() {
        LevelPlayActivity activity = start(0, 0);
        activity.showGameOver(10, true);
        // A 10-point result stores no star, and without one the positive (next level) button is
        // GONE.
        assertEquals(View.GONE, result(activity).getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
    }
}
