/*
 * Holds the game options and ad state in one shared instance. The static block sets defaults, and
 * loadPreferences overwrites them from the app's default shared preferences, so callers reload
 * before reading when they need stored values. getLeaderboardId and toKey derive the leaderboard
 * string resource and the highscore key from the two mode flags and the color count.
 * setRewardedVideoWatched changes a field and also writes it back in encoded form.
 */
package app.bubblepop.ui;

import android.content.Context;
import android.content.SharedPreferences;

import common.PreferenceHelper;

import sp.app.bubblePop.R;

import prefs.PrefsNameProvider;

import data.PrefCodec;

public final class GameSettings {

    /**
     * Every caller reads and writes the public fields of this one instance directly.
     */
    public static final GameSettings INSTANCE;

    public boolean showHints;
    public boolean soundEnabled;
    public boolean colorBlindMode;
    public int colorCount;
    public boolean sideGravity;
    public boolean pushNewColumns;
    public boolean animateBubbleFalling;
    public boolean animateBubbleMoving;
    public boolean animateScore;

    /**
     * The ad fields are loaded as longs, where 1 means true.
     */
    public boolean adsRemoved;

    public boolean rewardedVideoWatched;
    public long timeWithoutAds;

    static {
        // These defaults match the fallbacks in loadPreferences, including five colors, so
        // settings look the same before and after the first load when nothing is stored.
        GameSettings gameSettings = new GameSettings();
        gameSettings.soundEnabled = true;
        gameSettings.colorBlindMode = false;
        gameSettings.colorCount = 5;
        gameSettings.sideGravity = false;
        gameSettings.pushNewColumns = false;
        gameSettings.animateBubbleFalling = true;
        gameSettings.animateBubbleMoving = true;
        gameSettings.animateScore = true;
        gameSettings.showHints = true;
        gameSettings.adsRemoved = false;
        gameSettings.rewardedVideoWatched = false;
        gameSettings.timeWithoutAds = 0;
        INSTANCE = gameSettings;
    }

    /**
     * One of four leaderboard families is chosen by the two flags, then one of six entries by
     * color count 3 to 8. Any other count throws. For example, side gravity without pushed columns
     * and six colors gives leaderboard_side_gravity_6_colors.
     */
    public final int getLeaderboardId() {
        int leaderboardResId = 0;
        if (!sideGravity && !pushNewColumns) {
            leaderboardResId = switch (colorCount) {
                case 3 -> R.string.leaderboard_classic_3_colors;
                case 4 -> R.string.leaderboard_classic_4_colors;
                case 5 -> R.string.leaderboard_classic_5_colors;
                case 6 -> R.string.leaderboard_classic_6_colors;
                case 7 -> R.string.leaderboard_classic_7_colors;
                case 8 -> R.string.leaderboard_classic_8_colors;
                default -> 0;
            };
        } else if (sideGravity && !pushNewColumns) {
            leaderboardResId = switch (colorCount) {
                case 3 -> R.string.leaderboard_side_gravity_3_colors;
                case 4 -> R.string.leaderboard_side_gravity_4_colors;
                case 5 -> R.string.leaderboard_side_gravity_5_colors;
                case 6 -> R.string.leaderboard_side_gravity_6_colors;
                case 7 -> R.string.leaderboard_side_gravity_7_colors;
                case 8 -> R.string.leaderboard_side_gravity_8_colors;
                default -> 0;
            };
        } else if (!sideGravity && pushNewColumns) {
            leaderboardResId = switch (colorCount) {
                case 3 -> R.string.leaderboard_continuous_3_colors;
                case 4 -> R.string.leaderboard_continuous_4_colors;
                case 5 -> R.string.leaderboard_continuous_5_colors;
                case 6 -> R.string.leaderboard_continuous_6_colors;
                case 7 -> R.string.leaderboard_continuous_7_colors;
                case 8 -> R.string.leaderboard_continuous_8_colors;
                default -> 0;
            };
        } else if (sideGravity) {
            leaderboardResId = switch (colorCount) {
                case 3 -> R.string.leaderboard_continuous_side_gravity_3_colors;
                case 4 -> R.string.leaderboard_continuous_side_gravity_4_colors;
                case 5 -> R.string.leaderboard_continuous_side_gravity_5_colors;
                case 6 -> R.string.leaderboard_continuous_side_gravity_6_colors;
                case 7 -> R.string.leaderboard_continuous_side_gravity_7_colors;
                case 8 -> R.string.leaderboard_continuous_side_gravity_8_colors;
                default -> 0;
            };
        }
        if (leaderboardResId != 0) {
            return leaderboardResId;
        }
        // Game mode id: colors - 3 (colors + 3 when pushing new columns), plus 12 with side gravity
        int gameModeId = colorCount - 3;
        if (pushNewColumns) {
            gameModeId = colorCount + 3;
        }
        throw new RuntimeException(
                "Leaderboard not found for game mode id " + (sideGravity ? gameModeId + 12 : gameModeId));
    }

    /** Key identifying the current game mode in the highscore table. */
    public final String toKey() {
        // Booleans format as "true" or "false", so six colors with side gravity only gives
        // "6||true||false".
        return String.format("%d||%s||%s", colorCount, sideGravity, pushNewColumns);
    }

    public final void loadPreferences(Context context) {
        String prefsName = PrefsNameProvider.getDefaultName(context);
        // The same private preferences file is used by setRewardedVideoWatched below.
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        soundEnabled = prefs.getBoolean(context.getString(R.string.pref_sound_key), true);
        colorBlindMode =
                prefs.getBoolean(context.getString(R.string.pref_color_blind_key), false);
        sideGravity =
                prefs.getBoolean(context.getString(R.string.pref_side_gravity_key), false);
        pushNewColumns =
                prefs.getBoolean(context.getString(R.string.pref_push_new_column_key), false);
        String numberOfColorsKey = context.getString(R.string.pref_number_of_colors_key);
        String numberOfColorsDefault = "5";
        // The color count is stored as a string. Integer.parseInt throws NumberFormatException if
        // the stored text is not a number.
        String numberOfColorsString = prefs.getString(numberOfColorsKey, numberOfColorsDefault);
        colorCount = Integer.parseInt(numberOfColorsString);
        animateBubbleFalling = prefs.getBoolean(
                context.getString(R.string.pref_animation_bubble_falling_key), true);
        animateBubbleMoving = prefs.getBoolean(
                context.getString(R.string.pref_animation_bubble_moving_key), true);
        animateScore =
                prefs.getBoolean(context.getString(R.string.pref_animation_score_key), true);
        showHints = prefs.getBoolean(context.getString(R.string.pref_display_game_hints_key), true);

        PreferenceHelper helper = new PreferenceHelper(prefs);
        // A missing key reads as 0, so the matching flag stays false. Any value other than 1 also
        // counts as false.
        adsRemoved = helper.getLong("iap_purchased_remove_ads", 0) == 1;
        rewardedVideoWatched = helper.getLong("PREF_REWARDED_VIDEO_WATCHED_EXTRA_BUBBLES", 0) == 1;
        timeWithoutAds = helper.getLong("PREF_TIME_WITHOUT_ADS_KEY", 0);
    }

    public final void setRewardedVideoWatched(Context context, boolean value) {
        rewardedVideoWatched = value;
        String prefsName = PrefsNameProvider.getDefaultName(context);
        SharedPreferences pref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // true is stored as 1 and false as 0, matching the == 1 test in loadPreferences.
        long newVal = rewardedVideoWatched ? 1 : 0;
        // Both key and value are stored encoded
        String key = PrefCodec.encode("PREF_REWARDED_VIDEO_WATCHED_EXTRA_BUBBLES");
        String value1 = PrefCodec.encode(PrefCodec.numberFormat.format(newVal));
        edit.putString(key, value1);
        // commit writes synchronously before returning, and its boolean result is not checked.
        edit.commit();
    }
}
