/*
 * Shown the final score and whether that score was submitted.
 */
package engine;

public interface GameOverListener {
    void showGameOver(int score, boolean isScoreSubmitted);
}
