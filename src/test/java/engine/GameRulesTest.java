/*
 * Robolectric tests of the board engine's rules: each loads a small board from a string, taps
 * cells and compares the screen with a text picture. draw renders the board onto a Canvas subclass
 * that records which bubble bitmap lands in each 10-pixel cell, so assertions compare rows of
 * characters. The engine package is instrumented so its clock is Robolectric's. That lets the
 * replay test move time forward by idling the main looper.
 */
package engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;

import app.bubblepop.ui.GameSettings;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
// Instrumented, the engine's System.currentTimeMillis() is Robolectric's clock (ShadowSystem).
@Config(instrumentedPackages = "engine")
public class GameRulesTest {

    /** The board drawn on a Canvas over a Bitmap: '.' empty, 1-8 colour, a-h its symbol, '*' hint. */
    public static String draw(GameView game) {
        // Each row gets one extra slot for its newline and the last row needs none, hence rows *
        // columns - 1 characters: a 3-column, 2-row board gives 4 * 2 - 1 = 7, as in "...\n.22".
        int columns = game.status.columns + 1, rows = game.status.rows;
        char[] cells = new char[rows * columns - 1];
        Arrays.fill(cells, '.');
        for (int r = 1; r < rows; r++)
            cells[r * columns - 1] = '\n';
        // Sizes the surface so each cell is 10 by 10 pixels; the newline column's 10 pixels are
        // taken off the width.
        game.setSurfaceSize(columns * 10 - 10, rows * 10);
        game.draw(new Canvas(Bitmap.createBitmap(columns * 10, rows * 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap b, Rect src, RectF dst, Paint paint) {
                // Turns a bitmap's top-left corner into a cell index, row times line width plus
                // column: with 3 board columns, dst at left 20 and top 10 gives 1 * 4 + 2 = 6.
                int at = Math.round(dst.top / 10) * columns + Math.round(dst.left / 10);
                // Matches by identity against the eight primary and eight secondary bitmaps; a
                // later draw on the same cell replaces its character, so an overlay drawn last
                // shows as '*'.
                for (int i = 0; i < 8; i++) {
                    if (b == game.primaryBitmaps[i].bitmap)
                        cells[at] = (char) ('1' + i);
                    if (b == game.secondaryBitmaps[i].bitmap)
                        cells[at] = (char) ('a' + i);
                }
                if (game.overlayBitmap != null && b == game.overlayBitmap.bitmap)
                    cells[at] = '*';
            }
        });
        return new String(cells);
    }

    private GameView game;

    @Before
    public void setUp() {
        // With both animations off, draw called right after a tap shows the settled board.
        GameSettings.INSTANCE.animateBubbleFalling = GameSettings.INSTANCE.animateBubbleMoving = false;
        game = new GameView(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void sideGravityClosesGapsElseGameOver() {
        game.loadBoard("1 0 3 2 2 0 0 1 1 2", false);
        // The tap is accepted, and the gap it leaves is closed, so the game goes on; the second
        // board's tap leaves a hole and ends the game.
        assertTrue(game.tap(0, 1));
        assertEquals("...\n.22", draw(game));
        assertFalse(game.over);
        game.loadBoard("0 0 3 2 2 0 0 1 1 2", false);
        game.tap(0, 1);
        assertEquals("...\n2.2", draw(game));
        assertTrue(game.over);
    }

    @Test
    public void pushFillsGapAndUndoTakesItBack() {
        game.loadBoard("0 1 3 2 2 0 0 1 1 2", false);
        game.tap(0, 1);
        // The pushed-in bubbles vary, so only their colour range is matched; undo then restores
        // the exact board, resets the score to 0 and empties the replay.
        assertTrue(draw(game).matches("[12]\\.\\.\n[12]22"));
        assertEquals(20, game.status.score);
        // Undo is a flag acted on inside run(), so one direct call applies it without a game
        // thread.
        game.undoRequested = true;
        game.run();
        assertEquals("2..\n112", draw(game));
        assertEquals(0, game.status.score);
        assertTrue(game.replay.isEmpty());
    }

    @Test
    public void sideGravityPullsPushedColumnsIn() {
        game.loadBoard("1 1 4 2 1 1 3 4 1 1 4 3", false);
        // Seed 0 is set after loading; the pattern still allows any colour in the first two
        // columns, where pushed bubbles may land.
        game.status.seed = 0;
        game.tap(0, 0);
        assertTrue(draw(game).matches("[.1-4][1-4]34\n[.1-4][1-4]43"));
    }

    @Test
    public void replayPlaysMovesOnTimeUncounted() {
        String board = "0 0 3 2 1 2 2 1 1 3";
        game.loadBoard(board, false);
        // Half a second passes on Robolectric's clock before the move, so the recorded step is due
        // about 500 ms after the replay starts.
        SystemClock.sleep(500);
        game.tap(0, 0);
        String played = draw(game);
        var steps = game.replay;
        game.loadBoard(board, false);
        game.gameReplay = steps;
        // With the replay starting now, the board is unchanged after 100 ms and matches the played
        // board after 600 ms in all.
        game.replayStartTime = ShadowSystem.currentTimeMillis();
        game.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(played.equals(draw(game)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(played, draw(game));
        // Moves played back from a replay leave no session in progress.
        assertFalse(game.session.inProgress);
    }
}
