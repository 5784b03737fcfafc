package engine;

import java.io.Serializable;

/** One bubble: its colour (1..8), its cell and where it is drawn while it moves there. */
public class Bubble implements Serializable, Cloneable {
    public final int color;
    public int column;
    public int row;
    public float x;
    public float y;

    public Bubble(int color, int column, int row) {
        this.color = color;
        this.column = column;
        this.row = row;
        this.x = column;
        this.y = row;
    }

    public Bubble copy() {
        try {
            return (Bubble) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
