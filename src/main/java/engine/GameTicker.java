package engine;

import app.bubblepop.ui.BubblePopWallpaperEngine;

/**
 * Step of a game that has no screen around it. Kind 1 drives the live wallpaper's game and
 * replaces a finished board with a new one, since no dialog ends it there.
 */
public final class GameTicker implements Runnable {

    public final int kind;
    public final Object target;

    public GameTicker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1 -> {
                GameView game = ((BubblePopWallpaperEngine) this.target).game;
                if (game.over)
                    game.loadBoard(null, false);
                game.run();
            }
        }
    }
}
