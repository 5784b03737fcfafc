/*
 * When the game-over dialog is cancelled, the board is reset and a redraw is requested. This
 * matches the New game button, except that no event is logged.
 */
package app.bubblepop.ui;

import android.content.DialogInterface;

import com.garvorix.bubblePokeBase.BubblePopActivity2;

public final class CancelClickListener implements DialogInterface.OnCancelListener {

    public final BubblePopActivity2 activity;

    public CancelClickListener(BubblePopActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        BubblePopActivity2 activity = this.activity;
        activity.resetBoard();
        // postInvalidate may be called from any thread, and it schedules the redraw on the UI
        // thread.
        activity.bubblePopView.postInvalidate();
    }
}
