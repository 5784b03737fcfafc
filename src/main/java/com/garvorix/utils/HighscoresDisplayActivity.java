/*
 * Activity that reads a level and display options from its intent extras, loads that level's top
 * scores from HighscoreDatabase, and lists them with rank, formatted score and date through a
 * SimpleAdapter.
 */
package com.garvorix.utils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import database.HighscoreDatabase;

import sp.app.bubblePop.R;

import core.BaseActivity;
import data.HighscoreEntry;

public class HighscoresDisplayActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.highscores_layout);

        Intent i = getIntent();
        Bundle args = i.getExtras();

        String levelId = args.getString("EXTRA_LEVEL");
        String levelName = args.getString("EXTRA_LEVEL_NAME");
        boolean highestFirst = args.getBoolean("EXTRA_HIGHEST_FIRST");
        // Bundle.getInt gives 0 when the extra is absent, and that 0 is passed on as the limit.
        int maxEntries = args.getInt("EXTRA_MAX_RESULTS");
        String scoreFmt = args.getString("EXTRA_SCORE_DISPLAY_FORMAT");
        if (scoreFmt == null) {
            // With this default pattern a fractional score such as 12.7 shows as 13; any pattern
            // given must suit the type of the score field.
            scoreFmt = "%.0f";
        }

        ((TextView)findViewById(R.id.textViewLevel)).setText(levelName);

        // get the highscores from the database
        ArrayList<HighscoreEntry> entries = null;
        HighscoreDatabase database = null;
        try {
            database = new HighscoreDatabase(this);
            entries = database.getHighscores(maxEntries, levelId, highestFirst);
        } finally {
            if (database != null) {
                database.database.close();
            }
        }

        // build the data and display them
        List<Map<String, String>> data = new LinkedList<>();
        for (int index = 0; index < entries.size(); index++) {
            HighscoreEntry e = entries.get(index);

            Map<String, String> map = new HashMap<>();
            // Ranks start at 1, and with grouping turned off the thousandth entry shows as 1000.
            // rather than 1,000.
            map.put("ITEM_HIGHSCORE_POSITION", INTEGER_FORMAT.format(index + 1) + ".");
            map.put("ITEM_HIGHSCORE_SCORE", String.format(scoreFmt, e.score));
            String date = "";
            if (e.date != null) {
                try {
                    // A date that DateFormat cannot format leaves the column blank instead of
                    // failing the whole screen.
                    date = DATE_FORMAT.format(e.date);
                } catch (Exception ignored) {
                }
            }
            map.put("ITEM_HIGHSCORE_DATE", date);
            data.add(map);
        }

        // The key and id arrays pair by position, so rank, score and date map to their three text
        // views in that order.
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.highscore_simple_item,
                new String[]{"ITEM_HIGHSCORE_POSITION",
                        "ITEM_HIGHSCORE_SCORE",
                        "ITEM_HIGHSCORE_DATE"},
                new int[]{R.id.highscorePosition, R.id.highscoreScore, R.id.highscoreDate});

        ListView lv = (ListView) findViewById(R.id.listViewHighscores);
        lv.setAdapter(adapter);
    }

    public static final DateFormat DATE_FORMAT = DateFormat.getInstance();
    public static final NumberFormat INTEGER_FORMAT = NumberFormat.getIntegerInstance();

    static {
        // Runs once at class load, before onCreate can use the formatter.
        INTEGER_FORMAT.setGroupingUsed(false);
    }
}
