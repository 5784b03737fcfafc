/*
 * Reacts to score updates and to the end of a game. For a submitted score, it notifies the
 * activity, stores the score in the local table that keeps the five best scores per mode key,
 * sends it to the online leaderboard when signed in, and logs an analytics event named after the
 * mode. Then it always shows the game-over dialog, with buttons wired to the new-game, cancel and
 * leaderboard listeners. Confetti and a rating request follow only for submitted scores, and only
 * when remote config enables them.
 */
package app.bubblepop.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import common.LeaderboardScore;

import com.google.android.gms.internal.ads.TaskApiCall;
import com.garvorix.bubblePokeBase.BubblePopActivity2;

import leaderboard.LeaderboardClient;

import requests.SubmitRequestBuilder;

import database.HighscoreDatabase;

import engine.GameOverListener;
import engine.ScoreListener;

import data.HighscoreEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sp.app.bubblePop.R;

public final class GameOverHandler implements GameOverListener, ScoreListener {

    public final BubblePopActivity2 activity;

    public GameOverHandler(BubblePopActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void showGameOver(int score, boolean isScoreSubmitted) {
        // onGameFinished runs before any database, leaderboard or analytics work.
        if (isScoreSubmitted)
            activity.onGameFinished();

        boolean isHighscore = false;
        if (isScoreSubmitted) {
            // The key has the form "5||false||false" for five colors with neither side gravity nor
            // pushed columns, so each mode keeps its own table.
            String level = GameSettings.INSTANCE.toKey();
            Date date = new Date();
            float floatScore = score;
            HighscoreDatabase db = null;
            try {
                db = new HighscoreDatabase(activity);
                // The code below treats the first entry as the best score and the last as the
                // lowest of at most five.
                ArrayList<HighscoreEntry> entries = db.getHighscores(5, level, true);
                boolean levelHighscore = false;
                HighscoreEntry lastHighscore = null;
                // With fewer than five stored scores, any score gets in. With five, the score must
                // strictly beat the fifth. For example, with 900, 800, 700, 600 and 500 stored, a
                // score of 550 is inserted and 500 is deleted, while a score of 500 is not stored.
                if (entries.size() < 5) {
                    levelHighscore = true;
                } else {
                    lastHighscore = entries.get(entries.size() - 1);
                    if (lastHighscore.score < floatScore) {
                        levelHighscore = true;
                    }
                }
                // The highscore label needs an empty table or a strict win over the best score, so
                // tying a best score of 900 shows no label.
                if (entries.size() == 0 || entries.get(0).score < floatScore) {
                    isHighscore = true;
                }
                // Only the best five scores per level are kept: store the new one and drop the previous lowest
                if (levelHighscore) {
                    ContentValues values = new ContentValues();
                    values.put("level", level);
                    values.put("date", db.dateFormat.format(date));
                    values.put("who", "Me");
                    values.put("score",
                            Float.valueOf(floatScore));
                    db.database.insert("Highscores", null, values);
                    if (lastHighscore != null) {
                        // The previous lowest score is removed by value. lastHighscore is null
                        // when fewer than five scores exist, so nothing is deleted then.
                        db.deleteScore(level, lastHighscore.score, true);
                    }
                }
            } catch (Exception e) {
                // Any failure in the database work drops the highscore label. Leaderboard
                // submission, analytics and the dialog still run.
                isHighscore = false;
            } finally {
                // db stays null if the HighscoreDatabase constructor throws, so close is skipped
                // in that case.
                if (db != null)
                    db.database.close();
            }

            // Online submission depends only on sign-in. Local storage above happens whether or
            // not the player is signed in.
            if (activity.signedIn) {
                GameSettings.INSTANCE.loadPreferences(activity);
                String leaderboardId =
                        activity.getString(GameSettings.INSTANCE.getLeaderboardId());
                LeaderboardClient client = activity.getLeaderboardClient();
                SubmitRequestBuilder request = TaskApiCall.builder();
                request.operation = new LeaderboardScore(leaderboardId, score);
                request.methodKey = 6637;
                client.execute(1, request.build());
            }

            {
                Bundle bundle = new Bundle();
                bundle.putLong("score", score);
                String gameMode;
                // Both flags give "Side Gravity,Push New Columns" and neither gives "Simple". With
                // side gravity alone and six colors, level_name becomes "Side Gravity,6 Colors".
                if (GameSettings.INSTANCE.sideGravity &&
                        GameSettings.INSTANCE.pushNewColumns) {
                    gameMode = "Side Gravity,Push New Columns";
                } else if (GameSettings.INSTANCE.sideGravity) {
                    gameMode = "Side Gravity";
                } else if (GameSettings.INSTANCE.pushNewColumns) {
                    gameMode = "Push New Columns";
                } else {
                    gameMode = "Simple";
                }

                // Locale.US keeps the digits in level_name the same on every device, while the
                // dialog text below uses the device locale.
                String levelName = String.format(Locale.US, "%s,%d Colors", gameMode,
                        GameSettings.INSTANCE.colorCount);
                bundle.putString("level_name", levelName);
                activity.addAnalyticsParams(bundle);
                activity.analytics.logEvent(bundle, "game_over_freestyle");
            }
        }

        // The dialog appears for every game over, whether or not the score was submitted.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        StringBuilder gameOverText = new StringBuilder();
        gameOverText.append(String.format(Locale.getDefault(), "%s: %d",
                activity.getString(R.string.score), score));
        if (isHighscore) {
            gameOverText.append(
                    String.format("\n%s!", activity.getString(R.string.highscore)));
        }
        builder.setTitle(R.string.game_over);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.game_over_view, null);
        TextView textView = view.findViewById(R.id.gameOverText);
        textView.setText(gameOverText.toString());
        View controller = view.findViewById(R.id.button_game_controller);
        activity.platformBridge.createState();
        // Action 1 is non-zero, so this button opens the leaderboard, or starts sign-in, instead
        // of undoing.
        controller.setOnClickListener(new ActionClickListener(activity, 1));
        builder.setView(view);

        builder.setPositiveButton(R.string.new_game, new NewGameClickListener(activity));
        builder.setOnCancelListener(new CancelClickListener(activity));
        builder.show();

        if (isScoreSubmitted && activity.remoteConfig.getBoolean("ui_fire_confetti")) {
            activity.fireConfetti();
        }
        // The rating request uses a minimum call count read from remote config.
        if (isScoreSubmitted && activity.remoteConfig.getBoolean("rating_should_request")) {
            long minimumCalls = activity.remoteConfig.getLong("rating_minimum_calls_before_request");
            activity.adapter.requestRating(minimumCalls);
        }

    }

    @Override
    public void onScoreChanged(int newScore) {
        // Each score change is sent straight to the activity's score view.
        activity.updateScore(activity.scoreView, newScore);
    }

}
