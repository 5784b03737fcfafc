/*
 * Robolectric tests for writing level progress to a snapshot file when the user signs in from the
 * menu. A stored score of 1200 points with 2 stars is written as a title line, then one line per
 * score. Starting the menu without clicking sign-in writes nothing. A directory at the file's path
 * produces no CrashReporter log, while a dropped score table produces exactly one.
 */
package savedgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.view.ViewGroup;

import com.garvorix.bubblePokeBase.MenuActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import levelselect.LevelScoreDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sp.app.bubblePop.R;

@RunWith(RobolectricTestRunner.class)
public class SavedGamesTest {

    /**
     * The level snapshot's path under the app's files directory; tests read it, delete it, or
     * block it with a directory.
     */
    private final File snapshot = new File(getApplication().getFilesDir(), "snapshots/levels");

    @Before
    public void store() {
        LevelScoreDatabase db = new LevelScoreDatabase(getApplication());
        db.storeScore(1, 0, 1200, 2);
        db.close();
    }

    /**
     * The click goes to the first child of the sign-in view group, starting the user sign-in.
     */
    private static void signInFromMenu() {
        ((ViewGroup) Robolectric.buildActivity(MenuActivity.class).setup().get().findViewById(R.id.button_sign_in)).getChildAt(0).performClick();
    }

    @Test
    public void userSignInSavesSilentDoesNot() throws Exception {
        signInFromMenu();
        // Title: the episode name with 1200 of 25500 points; then the stored row in storeScore's
        // argument order.
        assertEquals(Arrays.asList("Intro (1200/25500)", "1 0 1200 2"), Files.readAllLines(snapshot.toPath()));

        snapshot.delete();
        // A menu start without the click leaves the deleted file absent.
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertFalse(snapshot.exists());
    }

    @Test
    public void reportsOnlyAcceptedFailures() {
        // A directory where the file belongs makes the save fail, yet nothing is logged to
        // CrashReporter.
        snapshot.mkdirs();
        signInFromMenu();
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").isEmpty());

        LevelScoreDatabase db = new LevelScoreDatabase(getApplication());
        // With the score table gone, the next sign-in's save fails and is logged exactly once.
        db.database.execSQL("DROP TABLE EpisodeLevelScores");
        db.close();
        signInFromMenu();
        assertEquals(1, ShadowLog.getLogsForTag("CrashReporter").size());
    }
}
