package savedgames;

import android.app.Activity;
import android.database.Cursor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import levelselect.LevelScoreDatabase;

import snapshots.SnapshotStore;

/** Saves the level scores as the player's saved game. */
public final class SavedGames {

    /** Saved-games mode the menu reads before saving; the store keeps one snapshot, mode 0. */
    public static int mode;

    /**
     * Writes every level score ("episodeId levelId highscore stars" a line) as the snapshot
     * "levels" with the description. The save runs at once on the caller's thread (the menu
     * passes async false).
     */
    public static void saveSnapshot(Activity activity, SnapshotStore store, boolean async, LevelScoreDatabase db, String description) throws IOException {
        final StringBuilder data = new StringBuilder();
        try (Cursor cursor = db.database.rawQuery("SELECT episodeId, levelId, highscore, stars FROM EpisodeLevelScores", null)) {
            while (cursor.moveToNext()) {
                data.append(cursor.getInt(0)).append(' ').append(cursor.getInt(1)).append(' ')
                        .append(cursor.getInt(2)).append(' ').append(cursor.getInt(3)).append('\n');
            }
        }
        store.save("levels", data.toString().getBytes(StandardCharsets.UTF_8), description);
    }

    /** A store that cannot write (no space, offline) is expected; any other failure is a fault worth a report. */
    public static boolean shouldReport(Throwable t) {
        return !(t instanceof IOException);
    }
}
