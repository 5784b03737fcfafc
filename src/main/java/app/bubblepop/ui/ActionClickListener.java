/*
 * Handles clicks on a button tagged with an action code. Code 0 logs an event and flags an undo on
 * the running game. Any other code logs a leaderboard event, then either starts sign-in or shows
 * the leaderboard that matches the current game settings.
 */
package app.bubblepop.ui;

import android.view.View;

import com.garvorix.bubblePokeBase.BubblePopActivity2;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final BubblePopActivity2 activity;
    public ActionClickListener(BubblePopActivity2 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BubblePopActivity2 activity = this.activity;
        // Action 0 undoes the last move, any other action opens the leaderboard
        switch (action) {
            case 0 -> {
                activity.logEvent("classic_undo");
                // This only sets a flag. Nothing in this listener performs the undo; it happens
                // wherever the game reads undoRequested.
                activity.bubblePopView.game.undoRequested = true;
            }
            default -> {
                activity.logEvent("classic_leaderboard");
                // When the player is not signed in, this click only starts sign-in, so the player
                // has to click again to see the leaderboard.
                if (!activity.signedIn) {
                    activity.signIn();
                } else if (activity.signedIn) {
                    // Stored preferences are reloaded first, so the leaderboard follows the saved
                    // mode and color count. getLeaderboardId throws a RuntimeException for color
                    // counts outside 3 to 8.
                    GameSettings.INSTANCE.loadPreferences(activity);
                    int leaderboardId = GameSettings.INSTANCE.getLeaderboardId();
                    String leaderboard = activity.getString(leaderboardId);
                    activity.showLeaderboard(leaderboard);
                }
            }

        }
    }
}
