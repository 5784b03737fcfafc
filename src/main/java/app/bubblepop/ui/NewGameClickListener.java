/*
 * Handles the dialog's New game button. It logs an event, dismisses the dialog, resets the board
 * and requests a redraw.
 */
package app.bubblepop.ui;

import android.content.DialogInterface;

import com.garvorix.bubblePokeBase.BubblePopActivity2;

public final class NewGameClickListener implements DialogInterface.OnClickListener {

    public final BubblePopActivity2 activity;

    public NewGameClickListener(BubblePopActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BubblePopActivity2 activity = this.activity;
        activity.logEvent("classic_new_game");
        // The dialog is dismissed before the board is reset and redrawn.
        dialog.dismiss();
        activity.resetBoard();
        activity.bubblePopView.postInvalidate();
    }

}
