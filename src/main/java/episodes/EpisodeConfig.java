package episodes;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import sp.app.bubblePop.R;

/** One episode: its id in the score table and its title. Its levels are read from R.raw.levels. */
public final class EpisodeConfig {

    public final int id;
    public final int titleResId;

    public EpisodeConfig(int id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    /** This episode's levels in file order; a level's id is its index here. */
    public ArrayList<LevelConfig> levels(Context context) {
        final ArrayList<LevelConfig> levels = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.levels)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                // episodeId, the scores for 1, 2 and 3 stars, then the board string
                final String[] parts = line.trim().split("\\s+", 5);
                if (Integer.parseInt(parts[0]) == this.id) {
                    levels.add(new LevelConfig(parts[4], new int[]{Integer.parseInt(parts[1]),
                            Integer.parseInt(parts[2]), Integer.parseInt(parts[3])}));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return levels;
    }
}
