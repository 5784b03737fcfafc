package engine;

/** Engine to view: the displayed score changed, or the game is over with it. */
public interface ScoreUpdateCallback {
    void onScoreUpdate(int displayScore, boolean gameOver);
}
