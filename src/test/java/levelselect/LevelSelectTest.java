/*
 * Robolectric tests for the episode and level selection screens. They read list items as text and
 * follow item clicks to the intent of the next activity. Before each test two scores are stored
 * through storeScore(1, ...): 120 points with 1 star, and 300 with 2. The screens show them under
 * the first episode and under episode extra 0. The episode test also checks that the background
 * animator pauses, resumes and stops with the activity lifecycle.
 */
package levelselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

    @Before
    public void store() {
        LevelScoreDatabase db = new LevelScoreDatabase(getApplication());
        db.storeScore(1, 0, 120, 1);
        db.storeScore(1, 1, 300, 2);
        db.close();
    }

    @Test
    public void episodesWithProgressOpenLevels() {
        // Keeps the endless animation running.
        ShadowChoreographer.setPaused(true);
        ActivityController<EpisodeSelectorActivity> controller = Robolectric.buildActivity(EpisodeSelectorActivity.class).setup();
        EpisodeSelectorActivity activity = controller.get();
        ListView list = activity.listView;
        // 420 is 120 + 300 and 3 stars is 1 + 2 from the stored scores; the second episode has
        // none.
        assertEquals("Intro: 420 points, 3 of 9 stars", list.getAdapter().getItem(0));
        assertEquals("Gravity: 0 points, 0 of 9 stars", list.getAdapter().getItem(1));

        // Clicking position 1 opens the level list with 1 as the episode extra.
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelSelectorActivity.class, shadowOf(intent).getIntentClass());
        assertEquals(1, intent.getIntExtra("PARAM_EXTRA_EPISODE", -1));

        // The animator follows the lifecycle: paused on pause, running again on resume, stopped
        // after destroy.
        controller.pause();
        assertTrue(activity.backgroundThemeView.animator.isPaused());
        controller.resume();
        assertFalse(activity.backgroundThemeView.animator.isPaused());
        controller.pause().destroy();
        assertFalse(activity.backgroundThemeView.animator.isRunning());
    }

    @Test
    public void levelsWithStarsStartLevel() {
        Intent start = new Intent(getApplication(), LevelSelectorActivity.class).putExtra("PARAM_EXTRA_EPISODE", 0);
        LevelSelectorActivity activity = Robolectric.buildActivity(LevelSelectorActivity.class, start).setup().get();
        // Item 1 is the second stored level: two of three stars filled and its 300 points.
        assertEquals("Level 2: ★★☆, 300 points", activity.listView.getAdapter().getItem(1));

        // The clicked position becomes the level extra, and the episode extra passes through
        // unchanged.
        shadowOf(activity.listView).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelPlayActivity.class, shadowOf(intent).getIntentClass());
        assertEquals(0, intent.getIntExtra("PARAM_EXTRA_EPISODE", -1));
        assertEquals(1, intent.getIntExtra("PARAM_EXTRA_LEVEL", -1));
    }
}
