/*
 * Declares a single callback that hands a listener the new score.
 */
package engine;

public interface ScoreListener {
    void onScoreChanged(int newScore);
}
