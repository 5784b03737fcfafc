// Stand-in for the Play Games leaderboards client: keeps the best submitted score per leaderboard on the device.
package leaderboard;

import android.content.Context;
import android.content.SharedPreferences;

import common.LeaderboardScore;
import requests.SubmitRequestBuilder;

public class LeaderboardClient {

    private final SharedPreferences scores;

    public LeaderboardClient(Context context) {
        this.scores = context.getSharedPreferences("play_games_leaderboards", Context.MODE_PRIVATE);
    }

    public void execute(int kind, SubmitRequestBuilder request) {
        LeaderboardScore score = request.operation;
        if (score.score > getBest(score.leaderboardId))
            this.scores.edit().putLong(score.leaderboardId, score.score).apply();
    }

    /** -1 when nothing was submitted. */
    public long getBest(String leaderboardId) {
        return this.scores.getLong(leaderboardId, -1);
    }
}
