package levelselect;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseArray;

/** Best score and stars of each played level, one row per episode and level. */
public final class LevelScoreDatabase extends SQLiteOpenHelper {

    public final SQLiteDatabase database;

    public LevelScoreDatabase(Context context) {
        super(context, "level_scores.db", null, 1);
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EpisodeLevelScores (episodeId INTEGER, levelId INTEGER, highscore INTEGER, stars INTEGER, PRIMARY KEY (episodeId, levelId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Reads the rows of the per-episode sum query (episodeId, scoreSum, ...) keyed by episode id, and closes the cursor. */
    public static SparseArray<EpisodeScore> readEpisodeScores(Cursor cursor) {
        final SparseArray<EpisodeScore> scores = new SparseArray<>();
        try {
            while (cursor.moveToNext()) {
                final EpisodeScore score = new EpisodeScore(cursor.getInt(0), cursor.getInt(cursor.getColumnIndexOrThrow("scoreSum")));
                scores.put(score.episodeId, score);
            }
        } finally {
            cursor.close();
        }
        return scores;
    }

    /** {highscore, stars} of each played level of an episode, keyed by level id. */
    public SparseArray<int[]> getLevelScores(int episodeId) {
        final SparseArray<int[]> scores = new SparseArray<>();
        try (Cursor cursor = this.database.rawQuery("SELECT levelId, highscore, stars FROM EpisodeLevelScores WHERE episodeId = ?",
                new String[]{String.valueOf(episodeId)})) {
            while (cursor.moveToNext()) {
                scores.put(cursor.getInt(0), new int[]{cursor.getInt(1), cursor.getInt(2)});
            }
        }
        return scores;
    }

    /** Stores a result; a stored better highscore or more stars stay. */
    public void storeScore(int episodeId, int levelId, int score, int stars) {
        this.database.execSQL("INSERT OR IGNORE INTO EpisodeLevelScores VALUES (?, ?, 0, 0)", new Object[]{episodeId, levelId});
        this.database.execSQL("UPDATE EpisodeLevelScores SET highscore = MAX(highscore, ?), stars = MAX(stars, ?) WHERE episodeId = ? AND levelId = ?",
                new Object[]{score, stars, episodeId, levelId});
    }
}
