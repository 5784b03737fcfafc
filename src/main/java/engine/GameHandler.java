package engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bubblepop.ui.GameSettings;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

/**
 * Brings engine events to the UI thread. Kind 0 serves the board view: message 0 score, 1 game
 * over (arg2 1 when the score counts), 2 pop sound, 3 bubbles popped (arg1 group size).
 */
public final class GameHandler extends Handler {

    public final int kind;
    public final BubblePopView2 target;

    public GameHandler(BubblePopView2 target, int kind) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        BubblePopView2 view = this.target;
        switch (this.kind) {
            case 0 -> {
                switch (msg.what) {
                    case 0 -> {
                        if (view.scoreListener != null)
                            view.scoreListener.onScoreChanged(msg.arg1);
                    }
                    case 1 -> {
                        if (view.gameOverListener != null)
                            view.gameOverListener.showGameOver(msg.arg1, msg.arg2 == 1);
                    }
                    case 2 -> {
                        // soundPool is null once the view is released.
                        if (GameSettings.INSTANCE.soundEnabled && view.soundPool != null)
                            view.soundPool.play(view.destroyGroupSoundId, 1, 1, 0, 0, 1);
                    }
                    case 3 -> {
                        if (view.bubblePoppedListener != null)
                            view.bubblePoppedListener.onBubblePopped(msg.arg1);
                    }
                }
            }
        }
    }
}
