// Stand-in for the Play Games score submission: a leaderboard id and the score.
package common;

public class LeaderboardScore {
    public final String leaderboardId;
    public final long score;

    public LeaderboardScore(String leaderboardId, long score) {
        this.leaderboardId = leaderboardId;
        this.score = score;
    }
}
