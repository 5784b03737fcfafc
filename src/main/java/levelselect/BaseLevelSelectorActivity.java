/*
 * Level list for one episode: onCreate reads the episode index from the intent and titles the
 * screen, and onResume rebuilds the rows from the stored scores and the episode's level file. A
 * tap starts LevelPlayActivity with the episode index and the tapped position as the level id.
 */
package levelselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

import episodes.EpisodeConfig;
import episodes.Episodes;
import episodes.LevelConfig;

import java.util.ArrayList;

import sp.app.bubblePop.R;
import ui.BubbleActivity;

/** Lists the levels of the episode at index PARAM_EXTRA_EPISODE with their stars; a tap plays one. */
public class BaseLevelSelectorActivity extends BubbleActivity implements AdapterView.OnItemClickListener {

    public int episodeIndex;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_layout);
        // A missing extra defaults to the first episode; an index beyond Episodes.ALL throws on
        // the next line.
        this.episodeIndex = getIntent().getIntExtra("PARAM_EXTRA_EPISODE", 0);
        setTitle(Episodes.ALL[this.episodeIndex].titleResId);
        this.listView = findViewById(R.id.listViewSelector);
        this.listView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        final EpisodeConfig episode = Episodes.ALL[this.episodeIndex];
        final LevelScoreDatabase db = new LevelScoreDatabase(this);
        final SparseArray<int[]> scores = db.getLevelScores(episode.id);
        // The scores are already held in the SparseArray, so the database can close before the
        // rows are built.
        db.close();
        final ArrayList<String> rows = new ArrayList<>();
        final int count = episode.levels(this).size();
        for (int level = 0; level < count; level++) {
            // A level not played yet has no row: no points, no stars.
            final int[] score = scores.get(level, new int[2]);
            // Rows are numbered from 1, while level ids start at 0: id 0 with {120, 2} shows as
            // level 1 with ★★☆ and 120 points.
            rows.add(getString(R.string.level_row, level + 1, LevelConfig.starText(score[1]), score[0]));
        }
        this.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(this, LevelPlayActivity.class)
                .putExtra("PARAM_EXTRA_EPISODE", this.episodeIndex)
                .putExtra("PARAM_EXTRA_LEVEL", position));
    }
}
