/*
 * Keeps the board as a list of Bubble objects, a column-by-row grid that index rebuilds after
 * changes, and a GameStatus for score and shape. loadBoard or onStateRestored sets up a board. tap
 * pops a group, scores it, lets the bubbles settle, pushes new columns, and records an undo
 * snapshot and a replay step. run is one step of a loop reposted on a main-thread Handler every
 * FRAME_MS: it handles undo requests, playback, auto play, hints and animation. refresh draws
 * through the SurfaceHolder only after surfaceCreated and setSurfaceSize have supplied a surface.
 */
package engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.bubblepop.ui.GameSettings;

import graphics.BitmapResource;

import helpers.PreferenceHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Random;

import replay.ReplayStep;

import sp.app.bubblePop.R;

/**
 * The game: a grid of bubbles where a tap on two or more touching bubbles of one colour pops
 * them. Runs its steps on the main thread and draws on the surface of the holder it is given.
 */
public class GameView implements Runnable {

    /**
     * Delay between loop steps. At SPEED 0.25, a bubble crosses one cell in four steps, about 120
     * ms.
     */
    static final long FRAME_MS = 30;
    /**
     * Idle time before the largest group is highlighted, counted from the last touch, undo, load
     * or resume.
     */
    static final long HINT_DELAY_MS = 5000;
    /**
     * Gap between two automatic moves while autoPlay is on.
     */
    static final long AUTO_PLAY_MS = 500;
    // Cells an animated bubble moves per step.
    static final float SPEED = 0.25f;

    public static final class Session {
        /**
         * A finished game can store a new best only while this is true. Playback, auto play and a
         * restored finished board set it to false.
         */
        public boolean inProgress;
    }

    public static final class Hints {
        public boolean enabled;
        /**
         * Uptime from which the hint delay is counted.
         */
        public long idleSince;
        /**
         * Bubbles highlighted as a hint, or null when none shows. Taps, touches, undo and loading
         * set it back to null.
         */
        public ArrayList<Bubble> group;
    }

    public final Context context;
    public final SurfaceHolder holder;
    /**
     * Main-looper Handler that reposts run, so every step and every touch-driven tap runs on the
     * one thread.
     */
    private final Handler loop = new Handler(Looper.getMainLooper());
    /**
     * Source of the column seeds and of auto play's random choice.
     */
    private final Random random = new Random();

    public ScoreUpdateCallback scoreUpdateCallback;
    /**
     * Asked for the stored best score at each load.
     */
    public PreferenceHelper highscoreLoader;
    /**
     * Receives a new best score when a finished game beats it.
     */
    public PreferenceHelper highscoreStorage;
    public BubblePoppedListener bubblePoppedCallback;

    public ArrayList<Bubble> bubbles = new ArrayList<>();
    public GameStatus status = new GameStatus();
    /**
     * Steps of the current game, timed from startTime. gameReplay, when set, holds such steps
     * being played back and is used up as it goes.
     */
    public ArrayList<ReplayStep> replay = new ArrayList<>();
    public ArrayList<ReplayStep> gameReplay;
    /**
     * Wall-clock time that playback step times are measured from: a step at time t runs once t ms
     * have passed.
     */
    public long replayStartTime;
    public final Session session = new Session();
    public final Hints hints = new Hints();
    public boolean autoPlay;
    public boolean colorBlindMode;
    public boolean undoRequested;
    public boolean over;
    /**
     * Best displayed score, read at load and raised when a finished game beats it. It is drawn
     * only when above 0.
     */
    private int best;

    /**
     * Index i holds the image for colour i + 1. The secondary set replaces it in colour-blind
     * mode.
     */
    public final BitmapResource[] primaryBitmaps = new BitmapResource[8];
    public final BitmapResource[] secondaryBitmaps = new BitmapResource[8];
    public BitmapResource overlayBitmap;
    public final BitmapResource backgroundBitmap = BitmapResource.background();
    public Paint iconPaint;
    /**
     * When set, it is posted instead of this object, so the wallpaper's ticker wraps each step.
     */
    public GameTicker ticker;

    // Status and bubbles before each move, for undo.
    private final ArrayDeque<Object[]> history = new ArrayDeque<>();
    /**
     * Indexed [column][row] and rebuilt by index() from bubbles. Every bubble's cell must lie
     * inside columns x rows, or index throws.
     */
    private Bubble[][] grid = new Bubble[0][0];
    /**
     * Set by surfaceCreated. refresh draws nothing until this is true and the width is known.
     */
    private boolean ready;
    private int width;
    private int height;
    /**
     * Side of a square cell in pixels; left and top are the offsets that centre the board. cell
     * stays 0 until layout sees a board.
     */
    private float cell;
    private float left;
    private float top;
    // Wall-clock start of the game, the clock replays are timed with.
    private long startTime;
    /**
     * Uptime before which auto play makes no move.
     */
    private long nextAutoMove;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GameView(Context context, SurfaceHolder holder) {
        this.context = context;
        this.holder = holder;
        for (int i = 0; i < 8; i++) {
            this.primaryBitmaps[i] = BitmapResource.bubble(i, false);
            this.secondaryBitmaps[i] = BitmapResource.bubble(i, true);
        }
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setTextSize(32);
    }

    /** The wallpaper's start: it reads the settings itself and plays a random board. */
    public void init() {
        // The settings must be loaded first, because randomBoard reads them.
        GameSettings.INSTANCE.loadPreferences(this.context);
        loadBoard(null, false);
    }

    /**
     * Loads "sideGravity pushNewColumns columns rows" then the cells row by row from the top
     * (0 empty, 1..8 colour); null makes a random 10 x 10 board from the settings. Unless
     * continueGame is set, a new game starts: score 0, no undo, an empty replay.
     */
    public void loadBoard(String board, boolean continueGame) {
        if (board == null)
            board = randomBoard();
        // Example "0 1 2 2 1 0 2 1": no side gravity, columns pushed, a 2 x 2 board with colour 1
        // at (0,0), an empty cell, colour 2 at (0,1) and colour 1 at (1,1). colors becomes 2, and
        // since no two equal colours touch, over is true at once.
        String[] cells = board.trim().split("\\s+");
        // Continuing reuses the status object, so score, scoreFactor and started carry on while
        // the shape fields are overwritten.
        GameStatus status = continueGame ? this.status : new GameStatus();
        status.sideGravity = cells[0].equals("1");
        status.pushNewColumns = cells[1].equals("1");
        status.columns = Integer.parseInt(cells[2]);
        status.rows = Integer.parseInt(cells[3]);
        // Pushed columns draw colours 1..colors, so colors ends as the largest colour found, and
        // never less than 1.
        status.colors = 1;
        status.seed = this.random.nextLong();
        ArrayList<Bubble> bubbles = new ArrayList<>();
        for (int i = 0; i < status.columns * status.rows; i++) {
            int color = Integer.parseInt(cells[4 + i]);
            if (color > 0)
                bubbles.add(new Bubble(color, i % status.columns, i / status.columns));
            status.colors = Math.max(status.colors, color);
        }
        this.status = status;
        this.bubbles = bubbles;
        if (!continueGame) {
            this.replay = new ArrayList<>();
            this.history.clear();
        }
        // Any playback in progress stops.
        this.gameReplay = null;
        this.undoRequested = false;
        this.session.inProgress = true;
        this.startTime = System.currentTimeMillis();
        this.hints.idleSince = SystemClock.uptimeMillis();
        this.hints.group = null;
        this.best = this.highscoreLoader != null ? this.highscoreLoader.getBest() : 0;
        // layout also indexes the grid, which hasGroup needs.
        layout();
        this.over = !hasGroup();
        reportScore(false);
        refresh();
    }

    private static String randomBoard() {
        GameSettings settings = GameSettings.INSTANCE;
        StringBuilder board = new StringBuilder(
                (settings.sideGravity ? "1 " : "0 ") + (settings.pushNewColumns ? "1" : "0") + " 10 10");
        Random random = new Random();
        // 100 cells fill the 10 x 10 board, each with a colour from 1 to colorCount.
        for (int i = 0; i < 100; i++)
            board.append(' ').append(random.nextInt(settings.colorCount) + 1);
        return board.toString();
    }

    /** After status, bubbles and replay were put back from a saved state. */
    public void onStateRestored() {
        // Restored bubbles are drawn straight at their cells, instead of animating from their
        // saved drawing positions.
        for (Bubble b : this.bubbles) {
            b.x = b.column;
            b.y = b.row;
        }
        // Undo snapshots are not part of the saved state, so undo starts empty.
        this.history.clear();
        long last = this.replay.isEmpty() ? 0 : this.replay.get(this.replay.size() - 1).time;
        // Moves the clock back by the last step's time so that new step times keep rising. With a
        // last step at 12000 ms, the next tap is timed from 12000 on.
        this.startTime = System.currentTimeMillis() - last;
        layout();
        this.over = !hasGroup();
        // A finished board shows its game over again, without submitting the score twice.
        if (this.over) {
            this.session.inProgress = false;
            reportScore(true);
        }
        refresh();
    }

    /** Pops the group at a cell; false when no group of two or more is there. */
    public boolean tap(int column, int row) {
        Bubble bubble = at(column, row);
        if (bubble == null)
            return false;
        ArrayList<Bubble> group = group(bubble);
        int n = group.size();
        if (n < 2)
            return false;
        // Each bubble is copied because settle and pushColumn change the live ones in place. A
        // status copy is enough, since every GameStatus field is primitive.
        ArrayList<Bubble> before = new ArrayList<>();
        for (Bubble b : this.bubbles)
            before.add(b.copy());
        this.history.push(new Object[]{this.status.copy(), before});
        // A replay taps the same cell at the same offset from its start.
        this.replay.add(new ReplayStep(System.currentTimeMillis() - this.startTime, column, row));

        this.bubbles.removeAll(group);
        // Score grows as n(n-1): a group of 3 adds 3 * 2 * 10 = 60 units, shown as 6, and a group
        // of 2 adds 20, shown as 2.
        this.status.score += n * (n - 1) * this.status.scoreFactor;
        this.status.started = true;
        this.hints.group = null;
        settle();
        boolean push = this.status.pushNewColumns;
        int empty;
        // One new column per move, more only while no group is left to play.
        while (push && (empty = emptyColumn()) >= 0) {
            pushColumn(empty);
            // With side gravity the new column slides over to the others.
            if (this.status.sideGravity)
                settle();
            // The first empty column is always filled; further ones only while the board has no
            // touching pair.
            push = !hasGroup();
        }
        this.over = !hasGroup();
        if (this.bubblePoppedCallback != null)
            this.bubblePoppedCallback.onBubblePopped(n);
        int display = this.status.score / this.status.scoreFactor;
        // Only a finished game of the player's own, with a store set, can raise the best score.
        if (this.over && this.session.inProgress && this.highscoreStorage != null && display > this.best) {
            this.best = display;
            this.highscoreStorage.storeBest(display);
        }
        reportScore(this.over);
        // Without animation the bubbles are at once where they belong.
        animate();
        refresh();
        return true;
    }

    private void reportScore(boolean gameOver) {
        if (this.scoreUpdateCallback != null)
            this.scoreUpdateCallback.onScoreUpdate(this.status.score / this.status.scoreFactor, gameOver);
    }

    @SuppressWarnings("unchecked")
    private void undo() {
        // push adds at the head and poll takes from it, so the newest snapshot comes back first.
        // With none left, nothing changes.
        Object[] before = this.history.poll();
        if (before == null)
            return;
        this.status = (GameStatus) before[0];
        this.bubbles = (ArrayList<Bubble>) before[1];
        // The move being undone is the last recorded step, so the replay drops it too.
        this.replay.remove(this.replay.size() - 1);
        this.over = false;
        this.hints.group = null;
        this.hints.idleSince = SystemClock.uptimeMillis();
        // The grid has to match the restored list.
        index();
        reportScore(false);
    }

    /** Bubbles fall down; with side gravity the columns close up to the right. */
    private void settle() {
        // Fills the grid with the old cells; positions are then rewritten while reading that old
        // grid.
        index();
        int rows = this.status.rows;
        // Walks the columns right to left, with to as the target column. Each column's bubbles
        // pack to the bottom in order: in a 3-row column, bubbles at rows 0 and 2 end at rows 1
        // and 2.
        for (int c = this.status.columns - 1, to = c; c >= 0; c--) {
            int r = rows;
            for (int y = rows - 1; y >= 0; y--) {
                Bubble b = this.grid[c][y];
                if (b != null) {
                    b.row = --r;
                    b.column = to;
                }
            }
            // Without side gravity, to follows c. With it, an empty column uses up no target, so
            // the columns to its left shift right and close the gap.
            if (r < rows || !this.status.sideGravity)
                to--;
        }
        index();
    }

    private int emptyColumn() {
        // After settle, a column with an empty bottom cell is wholly empty. The leftmost such
        // column is returned, or -1 when none is.
        for (int c = 0; c < this.status.columns; c++)
            if (this.grid[c][this.status.rows - 1] == null)
                return c;
        return -1;
    }

    /** Widens the board by full random columns of its colours, pushed in at the left. */
    public void addColumns(int count) {
        for (int i = 0; i < count; i++) {
            // The new rightmost column starts empty, so pushColumn shifts every bubble right by
            // one and fills column 0.
            this.status.columns++;
            pushColumn(this.status.columns - 1);
        }
        // The cell size changes with the column count, so a full layout is needed, not just index.
        layout();
        this.over = !hasGroup();
        refresh();
    }

    /** A full random column enters at the left; the columns up to the empty one move right. */
    private void pushColumn(int empty) {
        // Every column left of the empty one moves one place right, which frees column 0.
        for (Bubble b : this.bubbles)
            if (b.column < empty)
                b.column++;
        // The column comes from the saved seed, and the next seed from the same generator, so undo
        // and restore see the same column sequence.
        Random random = new Random(this.status.seed);
        for (int y = 0; y < this.status.rows; y++) {
            Bubble b = new Bubble(random.nextInt(this.status.colors) + 1, 0, y);
            // Starts drawn one cell left of the board, so animate slides it in.
            b.x = -1;
            this.bubbles.add(b);
        }
        this.status.seed = random.nextLong();
        index();
    }

    private void index() {
        this.grid = new Bubble[this.status.columns][this.status.rows];
        for (Bubble b : this.bubbles)
            this.grid[b.column][b.row] = b;
    }

    private Bubble at(int column, int row) {
        if (column < 0 || row < 0 || column >= this.status.columns || row >= this.status.rows)
            return null;
        return this.grid[column][row];
    }

    /**
     * Flood fill over the four neighbours that share the start's colour. The result always holds
     * start, so a lone bubble gives size 1.
     */
    private ArrayList<Bubble> group(Bubble start) {
        ArrayList<Bubble> group = new ArrayList<>();
        ArrayDeque<Bubble> open = new ArrayDeque<>();
        group.add(start);
        open.add(start);
        while (!open.isEmpty()) {
            Bubble b = open.poll();
            for (Bubble n : new Bubble[]{at(b.column - 1, b.row), at(b.column + 1, b.row),
                    at(b.column, b.row - 1), at(b.column, b.row + 1)}) {
                if (n != null && n.color == start.color && !group.contains(n)) {
                    group.add(n);
                    open.add(n);
                }
            }
        }
        return group;
    }

    /**
     * Checking only the right and lower neighbours still finds every touching pair, because each
     * pair has a left or an upper member.
     */
    private boolean hasGroup() {
        for (Bubble b : this.bubbles) {
            Bubble right = at(b.column + 1, b.row);
            Bubble below = at(b.column, b.row + 1);
            if ((right != null && right.color == b.color) || (below != null && below.color == b.color))
                return true;
        }
        return false;
    }

    /** One step of the loop: undo, replay, auto play, hint and animation, then a redraw. */
    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        boolean dirty = false;
        // Undo runs first, so the rest of the step sees the restored board.
        if (this.undoRequested) {
            this.undoRequested = false;
            undo();
            dirty = true;
        }
        if (this.gameReplay != null) {
            // A replayed game is not the player's, so its score is never submitted.
            this.session.inProgress = false;
            long played = System.currentTimeMillis() - this.replayStartTime;
            // Plays every step whose time has come, several in one pass if the loop lags.
            while (!this.gameReplay.isEmpty() && this.gameReplay.get(0).time <= played) {
                ReplayStep step = this.gameReplay.remove(0);
                tap(step.column, step.row);
            }
            if (this.gameReplay.isEmpty())
                this.gameReplay = null;
        } else if (this.autoPlay && !this.over && now >= this.nextAutoMove) {
            // Auto play's moves are not the player's, so its score is never stored.
            this.session.inProgress = false;
            this.nextAutoMove = now + AUTO_PLAY_MS;
            ArrayList<Bubble> playable = new ArrayList<>();
            for (Bubble b : this.bubbles)
                if (group(b).size() > 1)
                    playable.add(b);
            // Picks one bubble uniformly from those in a group of two or more.
            Bubble b = playable.get(this.random.nextInt(playable.size()));
            tap(b.column, b.row);
        }
        if (this.hints.enabled && !this.over && this.hints.group == null
                && now - this.hints.idleSince >= HINT_DELAY_MS) {
            // Because this waits for group == null, a hint stays until a touch, tap, undo or load
            // clears it.
            ArrayList<Bubble> largest = new ArrayList<>();
            for (Bubble b : this.bubbles) {
                ArrayList<Bubble> group = group(b);
                if (group.size() > largest.size())
                    largest = group;
            }
            // The overlay image is loaded on the first hint only.
            if (this.overlayBitmap == null)
                this.overlayBitmap = BitmapResource.hint();
            this.hints.group = largest;
            dirty = true;
        }
        if (animate() || dirty)
            refresh();
        // Reposts itself, or the ticker that wraps it, every FRAME_MS until removeCallbacks.
        this.loop.postDelayed(this.ticker != null ? this.ticker : this, FRAME_MS);
    }

    /** Moves each drawn bubble toward its cell; a setting turned off jumps to the end. */
    private boolean animate() {
        GameSettings settings = GameSettings.INSTANCE;
        boolean moved = false;
        for (Bubble b : this.bubbles) {
            if (b.x != b.column) {
                b.x = settings.animateBubbleMoving ? approach(b.x, b.column) : b.column;
                moved = true;
            }
            if (b.y != b.row) {
                b.y = settings.animateBubbleFalling ? approach(b.y, b.row) : b.row;
                moved = true;
            }
        }
        return moved;
    }

    private static float approach(float from, float to) {
        // Steps SPEED cells toward the target without passing it: from 1.0 toward 3 gives 1.25,
        // and from 2.9 toward 3 gives 3.
        return from < to ? Math.min(from + SPEED, to) : Math.max(from - SPEED, to);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Any touch restarts the hint delay and hides a shown hint.
        this.hints.idleSince = SystemClock.uptimeMillis();
        if (this.hints.group != null) {
            this.hints.group = null;
            refresh();
        }
        // Auto play and a replay own the board; the player's taps wait.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !this.autoPlay && this.gameReplay == null
                && this.cell > 0) {
            // floor, not a cast, so a touch just left of or above the board gives -1 rather than
            // 0, which at() rejects. Example: on a 1080 x 1920 surface with a 10 x 10 board, cell
            // is 108, left 0 and top 420, so a touch at (250, 600) taps column 2, row 1.
            tap((int) Math.floor((event.getX() - this.left) / this.cell),
                    (int) Math.floor((event.getY() - this.top) / this.cell));
        }
        return true;
    }

    public void setSurfaceSize(int width, int height) {
        this.width = width;
        this.height = height;
        layout();
        refresh();
    }

    public void surfaceCreated(boolean ready) {
        this.ready = ready;
        refresh();
    }

    private void layout() {
        index();
        GameStatus status = this.status;
        // A fresh status has 0 columns; returning here avoids dividing by zero.
        if (status.columns == 0)
            return;
        this.cell = Math.min(this.width / (float) status.columns, this.height / (float) status.rows);
        this.left = (this.width - this.cell * status.columns) / 2;
        this.top = (this.height - this.cell * status.rows) / 2;
    }

    /** Draws the board now when the surface is there. */
    public void refresh() {
        if (!this.ready || this.width == 0)
            return;
        // lockCanvas can return null when the surface is gone. The finally block always posts a
        // canvas that was locked.
        Canvas canvas = this.holder.lockCanvas();
        if (canvas != null) {
            try {
                draw(canvas);
            } finally {
                this.holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.backgroundBitmap.bitmap, null, new RectF(0, 0, this.width, this.height), null);
        if (this.best > 0)
            canvas.drawText(this.context.getString(R.string.highscore) + ": " + this.best, 8, 40, this.textPaint);
        BitmapResource[] set = this.colorBlindMode ? this.secondaryBitmaps : this.primaryBitmaps;
        for (Bubble b : this.bubbles)
            canvas.drawBitmap(set[b.color - 1].bitmap, null, cellRect(b.x, b.y), this.iconPaint);
        if (this.hints.group != null)
            for (Bubble b : this.hints.group)
                canvas.drawBitmap(this.overlayBitmap.bitmap, null, cellRect(b.x, b.y), null);
    }

    private RectF cellRect(float x, float y) {
        float l = this.left + x * this.cell;
        float t = this.top + y * this.cell;
        return new RectF(l, t, l + this.cell, t + this.cell);
    }

    /** Starts the loop again after removeCallbacks. */
    public void resume() {
        // Clears pending posts first, so only one loop runs.
        removeCallbacks();
        this.hints.idleSince = SystemClock.uptimeMillis();
        this.loop.post(this.ticker != null ? this.ticker : this);
    }

    public void removeCallbacks() {
        this.loop.removeCallbacksAndMessages(null);
    }

    public void start() {
        resume();
        refresh();
    }

    public void release() {
        // The loop stops before any bitmap is recycled, so no step can draw with recycled images.
        removeCallbacks();
        for (int i = 0; i < 8; i++) {
            this.primaryBitmaps[i].recycle();
            this.secondaryBitmaps[i].recycle();
        }
        if (this.overlayBitmap != null)
            this.overlayBitmap.recycle();
        this.backgroundBitmap.recycle();
    }
}
