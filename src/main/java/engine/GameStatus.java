package engine;

import java.io.Serializable;

/**
 * Score and board shape of the running game. The score is kept in units of scoreFactor, so the
 * displayed score is score / scoreFactor.
 */
public class GameStatus implements Serializable, Cloneable {
    public boolean started;
    public int score;
    public int scoreFactor = 10;
    public int columns;
    public int rows;
    public int colors;
    public boolean sideGravity;
    public boolean pushNewColumns;
    // Seed of the next pushed column, so undo and restore give the same columns again.
    public long seed;

    public GameStatus copy() {
        try {
            return (GameStatus) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
