/*
 * Episode menu: each time the screen resumes, it builds one row per entry of Episodes.ALL from the
 * level score database, and a tap starts the level selector. onCreate must run first to bind
 * listView; onResume then opens the database, sums the scores, closes it and replaces the adapter.
 */
package levelselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;

import episodes.EpisodeConfig;
import episodes.Episodes;

import java.util.ArrayList;

import sp.app.bubblePop.R;
import ui.BubbleActivity;

/** Lists the episodes with their points and stars; a tap opens the episode's level selector. */
public class BaseEpisodeSelectorActivity extends BubbleActivity implements AdapterView.OnItemClickListener {

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_layout);
        this.listView = findViewById(R.id.listViewSelector);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, so a level just played counts.
        final ArrayList<String> rows = new ArrayList<>();
        final LevelScoreDatabase db = new LevelScoreDatabase(this);
        for (EpisodeConfig episode : Episodes.ALL) {
            final SparseArray<int[]> scores = db.getLevelScores(episode.id);
            int points = 0;
            int stars = 0;
            // Only played levels are counted: levels of 100 with 2 stars and 50 with 1 star give
            // 150 points and 3 stars.
            for (int i = 0; i < scores.size(); i++) {
                points += scores.valueAt(i)[0];
                stars += scores.valueAt(i)[1];
            }
            // Allows three stars per level, so 10 levels show out of 30; the levels file is read
            // again for each episode.
            rows.add(getString(R.string.episode_row, getString(episode.titleResId), points, stars, 3 * episode.levels(this).size()));
        }
        db.close();
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the episode index, because rows are added in Episodes.ALL order.
        startActivity(new Intent(this, LevelSelectorActivity.class).putExtra("PARAM_EXTRA_EPISODE", position));
    }
}
