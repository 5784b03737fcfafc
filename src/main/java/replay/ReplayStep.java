package replay;

import java.io.Serializable;

/** One move of a game: when it was made (ms from the start) and the cell tapped. */
public class ReplayStep implements Serializable {
    public final long time;
    public final int column;
    public final int row;

    public ReplayStep(long time, int column, int row) {
        this.time = time;
        this.column = column;
        this.row = row;
    }
}
