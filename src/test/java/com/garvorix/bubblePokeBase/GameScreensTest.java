/*
 * Plays the game screens through real touch events and looper time: taps pop same-coloured groups,
 * scores and undo update the views, and game over records the best five scores and submits them
 * only when signed in. Boards are loaded from text and read back with GameRulesTest.draw, so each
 * expected grid can be traced by hand. Further tests cover menu actions, settings read back after
 * the settings screen returns, keeping a game across recreation, the render thread's pause and
 * resume, the demo's delayed autoplay and the wallpaper engine's lifecycle.
 */
package com.garvorix.bubblePokeBase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.bubblepop.ui.BubblePopWallpaperEngine;
import app.bubblepop.ui.GameSettings;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;
import com.garvorix.utils.HighscoresDisplayActivity;

import core.SimpleViewRenderer;

import engine.GameRulesTest;
import engine.GameView;
import flags.RemoteFlags;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import sp.app.bubblePop.R;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

    /**
     * Every test starts from a fresh, fully set-up game activity; a is reassigned when the test
     * recreates it.
     */
    private final ActivityController<BubblePopActivity2> controller = Robolectric.buildActivity(BubblePopActivity2.class).setup();
    private BubblePopActivity2 a = controller.get();

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running the animations and delayed steps due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Sizing the surface to ten pixels per cell puts a cell's centre at (column*10+5, row*10+5);
     * tap(2, 1) touches (25, 15).
     */
    private void tap(int column, int row) {
        BubblePopView2 view = a.bubblePopView;
        view.surfaceChanged(view.getHolder(), 0, view.game.status.columns * 10, view.game.status.rows * 10);
        view.dispatchTouchEvent(down(column * 10 + 5, row * 10 + 5));
    }

    private static MotionEvent down(float x, float y) {
        // obtain takes down time, event time, action, x, y and meta state.
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    private GameView g() {
        return a.bubblePopView.game;
    }

    private String draw() {
        return GameRulesTest.draw(g());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Id 0 reads the dialog's message; any other id reads that text view inside the dialog.
     */
    private static String dialog(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return id == 0 ? shadowOf(dialog).getMessage().toString() : text(dialog.getWindow().getDecorView(), id);
    }

    @After
    public void tearDown() {
        // RemoteFlags is a shared singleton, so the confetti flag must be removed or it leaks into
        // later tests.
        RemoteFlags.getInstance().values.remove("ui_fire_confetti");
    }

    @Test
    public void tapsPopAndScoreUndoAndNewGame() {
        // Ten rows of ten digits from 1 to 5: the default 10x10 board with five colours.
        String random = "([1-5]{10}\n){9}[1-5]{10}";
        assertTrue(draw().matches(random));
        // Drawn back, this board is two rows, "122" and "113": width 3 and height 2, then the
        // cells row by row after the first two numbers.
        g().loadBoard("0 0 3 2 1 2 2 1 1 3", false);
        // The lone 3 at (2, 1) has no neighbour of the same colour, so this tap removes nothing.
        tap(2, 1);
        // The three connected 1s pop for 6 points, and after 500 ms of falling the board reads
        // "..2" over ".23".
        tap(0, 0);
        idle(500);
        assertEquals("..2\n.23", draw());
        assertEquals("Score: 6", text(a.contentView, R.id.textViewScore));
        // Undo restores both the board and the score.
        a.findViewById(R.id.buttonUndo).performClick();
        idle(100);
        assertEquals("122\n113", draw());
        assertEquals("Score: 0", text(a.contentView, R.id.textViewScore));
        shadowOf(a).clickMenuItem(R.id.new_game);
        assertTrue(draw().matches(random));
    }

    @Test
    public void gameOverStoresBestFiveAndSubmits() {
        RemoteFlags.getInstance().values.put("ui_fire_confetti", "true");
        a.signIn();
        for (int n = 2; n <= 7; n++) {
            // Each board is one row of n 1s. One tap clears it and ends the game, scoring n*(n-1),
            // so the six games score 2, 6, 12, 20, 30 and 42.
            g().loadBoard("0 0 " + n + " 1" + " 1".repeat(n), false);
            tap(0, 0);
            idle(500);
        }
        assertEquals("Score: 42\nHighscore!", dialog(R.id.gameOverText));
        assertEquals(42, a.getLeaderboardClient().getBest("classic_5_colors"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("game_over_freestyle")
                && l.msg.contains("Simple,5 Colors") && l.msg.contains("5||false||false")));
        assertEquals(View.VISIBLE, a.confettiView.getVisibility());
        shadowOf(a).clickMenuItem(R.id.highscores);
        HighscoresDisplayActivity h = Robolectric.buildActivity(HighscoresDisplayActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Number of colours: 5", text(h.contentView, R.id.textViewLevel));
        ListAdapter list = ((ListView) h.findViewById(R.id.listViewHighscores)).getAdapter();
        // Only the best five are kept, 42 down to 6, so the 2 from the first game is gone.
        assertEquals(5, list.getCount());
        Map<?, ?> first = (Map<?, ?>) list.getItem(0);
        assertEquals("1. 42 6", first.get("ITEM_HIGHSCORE_POSITION") + " " + first.get("ITEM_HIGHSCORE_SCORE") + " "
                + ((Map<?, ?>) list.getItem(4)).get("ITEM_HIGHSCORE_SCORE"));
        assertFalse(first.get("ITEM_HIGHSCORE_DATE").toString().isEmpty());
        // The positive button starts a new game with a full board of 100 bubbles.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(100, g().bubbles.size());
    }

    @Test
    public void menuHighscoresSignInAndSettings() {
        // The first click only signs in and shows no dialog; later clicks show the empty
        // achievements and leaderboard dialogs.
        shadowOf(a).clickMenuItem(R.id.action_view_achievements);
        assertTrue(a.signedIn);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(a).clickMenuItem(R.id.action_view_achievements);
        assertEquals("No achievements unlocked yet", dialog(0));
        shadowOf(a).clickMenuItem(R.id.action_view_leaderboard);
        assertEquals("No scores yet", dialog(0));

        shadowOf(a).clickMenuItem(R.id.settings);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(BubblePopPreferencesActivity.class.getName(), settings.getComponent().getClassName());
        // Writing the preferences and then returning RESULT_OK makes the game reload its settings:
        // three colours drawn as letters for colour-blind play, and side gravity on.
        a.getSharedPreferences(a.getPackageName() + "_preferences", 0).edit().putString("pref_number_of_colors", "3")
                .putBoolean("pref_side_gravity", true).putBoolean("pref_color_blind", true).commit();
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(draw().matches("([abc]{10}\n){9}[abc]{10}"));
        assertTrue(g().status.sideGravity);
    }

    @Test
    public void settingsAreHonoured() {
        // The rows are "20", "10" and "12". Tapping (0, 2) pops the two 1s in the first column,
        // which leaves the top 2 hanging until it falls.
        String board = "0 0 2 3 2 0 1 0 1 2";
        g().loadBoard(board, false);
        tap(0, 2);
        assertEquals("2.\n..\n.2", draw());
        idle(500);
        assertEquals("..\n..\n22", draw());
        assertTrue(shadowOf(a.bubblePopView.soundPool).wasResourcePlayed(R.raw.destroy_group));
        // After five more seconds the remaining pair is drawn as '*', and any tap brings back the
        // plain drawing.
        idle(5000);
        assertEquals("..\n..\n**", draw());
        tap(1, 0);
        assertEquals("..\n..\n22", draw());

        // With sound and the fall animation off, the board settles at once and the pop plays no
        // sound.
        GameSettings.INSTANCE.soundEnabled = GameSettings.INSTANCE.animateBubbleFalling = false;
        shadowOf(a.bubblePopView.soundPool).clearPlayed();
        g().loadBoard(board, false);
        tap(0, 2);
        assertEquals("..\n..\n22", draw());
        idle(100);
        assertFalse(shadowOf(a.bubblePopView.soundPool).wasResourcePlayed(R.raw.destroy_group));
    }

    @Test
    public void recreationKeepsGameButNeverSubmits() {
        a.signIn();
        g().loadBoard("0 0 4 1 1 1 2 2", false);
        tap(0, 0);
        idle(500);
        // Recreating keeps the board, the score and the one-move replay.
        a = controller.recreate().get();
        idle(500);
        assertEquals("..22", draw());
        assertEquals("Score: 2", text(a.contentView, R.id.textViewScore));
        assertEquals(1, g().replay.size());
        tap(2, 0);
        idle(500);
        assertEquals("Score: 4", dialog(R.id.gameOverText));
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        // After a recreation, the game-over dialog is a new one showing the same score.
        a = controller.recreate().get();
        idle(500);
        assertNotSame(over, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Score: 4", dialog(R.id.gameOverText));
        // The best stays -1: a game that went through a recreation is not submitted, although the
        // player signed in.
        assertEquals(-1, a.getLeaderboardClient().getBest("classic_5_colors"));
    }

    @Test
    public void emptyViewRunsWhileResumed() throws InterruptedException {
        SimpleViewRenderer renderer = a.emptyView.renderThread;
        // The render thread runs while the activity is resumed; pausing stops it and sets the
        // thread to null.
        assertTrue(renderer.running && renderer.thread.isAlive());
        controller.pause();
        assertNull(renderer.thread);
        // A touch while paused is queued and then drained once the thread restarts; the loop waits
        // at most 200 × 5 ms.
        a.emptyView.dispatchTouchEvent(down(1, 1));
        assertEquals(1, renderer.touchEvents.size());
        controller.resume();
        for (int i = 0; i < 200 && !renderer.touchEvents.isEmpty(); i++)
            Thread.sleep(5);
        assertTrue(renderer.touchEvents.isEmpty());
    }

    @Test
    public void demoShows10x18PlaysAfter2Seconds() {
        GameView game = Robolectric.buildActivity(BubblePokeDemoActivity.class).setup().get().bubblePopView.game;
        // The demo board is 18 rows of 10 with four colours.
        assertTrue(GameRulesTest.draw(game).matches("([1-4]{10}\n){17}[1-4]{10}"));
        // Autoplay starts between 1.9 and 2.9 seconds and then removes bubbles from the full 180.
        idle(1900);
        assertFalse(game.autoPlay);
        idle(1000);
        assertTrue(game.autoPlay);
        assertTrue(game.bubbles.size() < 180);
    }

    @Test
    public void wallpaperPlaysRenewsAndReleases() {
        BubblePopWallpaper service = Robolectric.buildService(BubblePopWallpaper.class).create().get();
        BubblePopWallpaperEngine engine = (BubblePopWallpaperEngine) service.onCreateEngine();
        SurfaceHolder holder = new SurfaceView(service).getHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // A 20 by 10 surface gives ten-pixel cells for the 2x1 board, so (5, 5) hits its first
        // cell and pops the pair of 3s.
        engine.onSurfaceChanged(holder, 0, 20, 10);
        engine.game.loadBoard("0 0 2 1 3 3", false);
        engine.onTouchEvent(down(5, 5));
        assertTrue(engine.game.bubbles.isEmpty());
        // Clearing the board starts a new 100-bubble game within 100 ms.
        idle(100);
        assertEquals(100, engine.game.bubbles.size());
        engine.onDestroy();
        // Destroying the engine recycles its bitmaps.
        assertTrue(engine.game.primaryBitmaps[0].bitmap.isRecycled());
    }
}
