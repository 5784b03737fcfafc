/*
 * Opens or creates highscores.db at version 1 in the constructor and keeps one writable connection
 * for its lifetime. getHighscores reads a level's best rows in rank order and turns the stored
 * date text back into Date objects. deleteScore removes a single matching row.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import data.HighscoreEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The table "Highscores" (level, date, who, score); callers close database when done. */
public class HighscoreDatabase extends SQLiteOpenHelper {

    /**
     * The date column text must match this pattern; any other text makes parse fail, and the entry
     * then gets a null date.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public final SQLiteDatabase database;

    public HighscoreDatabase(Context context) {
        super(context, "highscores.db", null, 1);
        // Opening the database the first time runs onCreate, which builds the table.
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Highscores (level TEXT, date TEXT, who TEXT, score REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Ties keep the order they were stored in. */
    public ArrayList<HighscoreEntry> getHighscores(int max, String level, boolean highestFirst) {
        ArrayList<HighscoreEntry> entries = new ArrayList<>();
        // The limit is passed as text. Example: with highestFirst and stored scores 5, 9, 9 and
        // max 2, it returns the older 9, then the newer 9.
        try (Cursor cursor = this.database.query("Highscores", new String[]{"score", "date"}, "level = ?",
                new String[]{level}, null, null, "score " + (highestFirst ? "DESC" : "ASC") + ", rowid",
                String.valueOf(max))) {
            while (cursor.moveToNext()) {
                Date date;
                try {
                    // A NULL date column gives a null string, and the NullPointerException this
                    // raises is caught like a bad format.
                    date = this.dateFormat.parse(cursor.getString(1));
                } catch (ParseException | NullPointerException e) {
                    date = null;
                }
                // Column 0 is score, in the order the projection lists it.
                entries.add(new HighscoreEntry(cursor.getFloat(0), date));
            }
        }
        return entries;
    }

    /** Deletes one row with this score: the newest, the one listed last among equal scores. */
    public void deleteScore(String level, float score, boolean highestFirst) {
        // The subquery picks the largest rowid among rows with exactly this level and score. When
        // no row matches, MAX is NULL and nothing is deleted.
        this.database.execSQL("DELETE FROM Highscores WHERE rowid = (SELECT MAX(rowid) FROM Highscores"
                + " WHERE level = ? AND score = ?)", new Object[]{level, score});
    }
}
