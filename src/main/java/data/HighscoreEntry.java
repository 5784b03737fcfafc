package data;

import java.util.Date;

/** One row of the highscore table; date is null when the stored text does not parse. */
public class HighscoreEntry {
    public final float score;
    public final Date date;

    public HighscoreEntry(float score, Date date) {
        this.score = score;
        this.date = date;
    }
}
