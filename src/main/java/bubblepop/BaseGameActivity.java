package bubblepop;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import app.bubblepop.ui.GameSettings;
import app.bubblepop.ui.NoOpPlatformBridge;
import app.bubblepop.ui.PlatformBridge;

import com.andconfetti.ConfettiView;

import leaderboard.LeaderboardClient;

import platform.GameServicesActivity;

import sp.app.bubblePop.R;

import uiutils.AnimatorUpdate;

/**
 * Base of the game screens: settings, the platform bridge, leaderboards, achievements,
 * confetti and the score line.
 */
public class BaseGameActivity extends GameServicesActivity {

    public ConfettiView confettiView;
    public PlatformBridge platformBridge;
    private int shownScore;
    private ValueAnimator scoreAnimator;

    /** Runs in the subclass's onCreate, before the first board reads the settings. */
    public void initBase() {
        GameSettings.INSTANCE.loadPreferences(this);
        this.gameHelper.setMode(GameSettings.INSTANCE.toKey());
        this.platformBridge = (getApplication() instanceof PlatformBridge)
                ? (PlatformBridge) getApplication()
                : new NoOpPlatformBridge();
    }

    public LeaderboardClient getLeaderboardClient() {
        return new LeaderboardClient(this);
    }

    public void showLeaderboard(String leaderboardId) {
        long best = getLeaderboardClient().getBest(leaderboardId);
        new AlertDialog.Builder(this)
                .setTitle(R.string.leaderboard)
                .setMessage(best < 0 ? getString(R.string.no_scores) : getString(R.string.highscore) + ": " + best)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** No achievement is unlocked anywhere in the game, so the list stays empty. */
    public void showAchievements() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.achievements)
                .setMessage(R.string.no_achievements)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void onGameFinished() {
        logEvent("game_finished");
    }

    public void addAnalyticsParams(Bundle bundle) {
        bundle.putString("mode", this.gameHelper.getMode());
    }

    public void fireConfetti() {
        this.confettiView.burst();
    }

    /** Counts up to the new score when score animation is on. */
    public void updateScore(TextView view, int score) {
        // A running count would otherwise write its older score over this one.
        if (this.scoreAnimator != null)
            this.scoreAnimator.cancel();
        if (GameSettings.INSTANCE.animateScore && score > this.shownScore) {
            this.scoreAnimator = ValueAnimator.ofInt(this.shownScore, score);
            this.scoreAnimator.setDuration(300);
            this.scoreAnimator.addUpdateListener(new AnimatorUpdate(0, view));
            this.scoreAnimator.start();
        } else {
            view.setText(getString(R.string.score) + ": " + score);
        }
        this.shownScore = score;
    }
}
