/*
 * Forwards engine events to the board view's GameHandler as numbered messages, so the view acts on
 * them through its handler's queue. A score update posts message 0 and, on game over, message 1. A
 * popped bubble posts message 2 and then message 3.
 */
package engine;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

/** Turns the engine's events into messages on the board view's handler. */
public final class ViewCallbacks implements ScoreUpdateCallback, BubblePoppedListener {

    public final BubblePopView2 view;

    public ViewCallbacks(BubblePopView2 view) {
        this.view = view;
    }

    @Override
    public void onScoreUpdate(int displayScore, boolean gameOver) {
        GameHandler handler = this.view.handler;
        handler.obtainMessage(0, displayScore, 0).sendToTarget();
        if (gameOver) {
            // arg2 of message 1 is 1 when the view's session is still in progress at game over,
            // otherwise 0.
            int submitted = this.view.game.session.inProgress ? 1 : 0;
            handler.obtainMessage(1, displayScore, submitted).sendToTarget();
        }
    }

    @Override
    public void onBubblePopped(int groupSize) {
        GameHandler handler = this.view.handler;
        handler.sendEmptyMessage(2);
        handler.obtainMessage(3, groupSize, 0).sendToTarget();
    }
}
