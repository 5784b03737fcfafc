/*
 * Runs the game as a live wallpaper. onCreate builds a GameView on the wallpaper's surface holder,
 * sets its icon paint and ticker, and starts it. Later surface callbacks pass the size and the
 * surface's creation and destruction to that view, and onDestroy releases it. Every callback
 * dereferences game, so onCreate must run first. Touches go to the game first and reach the base
 * engine only when the game does not consume them.
 */
package app.bubblepop.ui;

import android.graphics.Paint;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.garvorix.bubblePokeBase.BubblePopWallpaper;

import engine.GameTicker;

import engine.GameView;

public final class BubblePopWallpaperEngine extends WallpaperService.Engine {

    public final BubblePopWallpaper wallpaper;
    public GameView game;

    public BubblePopWallpaperEngine(BubblePopWallpaper wallpaper) {
        // Engine is an inner class of WallpaperService, so its constructor needs an enclosing
        // instance; the wallpaper service supplies it through a qualified super call.
        wallpaper.super();
        this.wallpaper = wallpaper;
    }

    @Override
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        setTouchEventsEnabled(true);
        game = new GameView(wallpaper, surfaceHolder);
        game.init();

        Paint iconPaint = new Paint();
        // The paint is a half-transparent mid gray: alpha and each color channel are 0x80, which
        // is 128 of 255.
        iconPaint.setARGB(0x80, 0x80, 0x80, 0x80);
        game.iconPaint = iconPaint;

        game.ticker = new GameTicker(1, BubblePopWallpaperEngine.this);
        game.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        game.release();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        game.setSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        // surfaceCreated is called with true here and with false in onSurfaceDestroyed, so the
        // game always knows whether it has a surface to draw on.
        game.surfaceCreated(true);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        super.onSurfaceDestroyed(holder);
        game.surfaceCreated(false);
    }

    /**
     * Visibility and offset changes are ignored. Nothing in this engine pauses the game or scrolls
     * it with the home screen pages.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                 float yOffsetStep, int xPixelOffset, int yPixelOffset) {
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        if (game.onTouchEvent(event)) return;
        super.onTouchEvent(event);
    }

}
