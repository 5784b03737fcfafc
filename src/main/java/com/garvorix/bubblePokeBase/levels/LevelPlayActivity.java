package com.garvorix.bubblePokeBase.levels;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import adbase.AdCallback;

import analytics.RewardCallback;

import app.bubblepop.ui.GameSettings;

import appopen.AdMobRewardedAd;
import appopen.CallbackAction;

import bubblepop.BaseGameActivity;

import com.garvorix.bubblePokeBase.BubblePopPreferencesActivity;
import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import engine.GameOverListener;
import engine.ScoreListener;

import episodes.Episodes;
import episodes.LevelConfig;

import java.util.ArrayList;
import java.util.Collections;

import levelselect.LevelScoreDatabase;

import preference.DialogActions;

import rewards.RewardHandler;

import sp.app.bubblePop.R;

/**
 * Plays one level (PARAM_EXTRA_EPISODE, PARAM_EXTRA_LEVEL). At game over the result is stored,
 * shown with its stars and, once the level has a star, the next level is offered.
 */
public class LevelPlayActivity extends BaseGameActivity implements GameOverListener, ScoreListener, DialogInterface.OnClickListener {
	/** Set once a rewarded video granted its reward; the rewarded-ad listener reads it. */
	public static int rewardState;
	/** The rewarded video's amount: columns of extra bubbles on the next play's board. */
	public static final int EXTRA_BUBBLE_COLUMNS = 1;

	public BubblePopView2 bubblePopView;
	public TextView scoreView;
	public AlertDialog resultDialog;
	public int episodeIndex;
	public int levelIndex;
	public ArrayList<LevelConfig> levels;
	public AdCallback rewardedCallback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_play_layout);
		initBase();
		this.scoreView = findViewById(R.id.textViewScore);
		this.bubblePopView = findViewById(R.id.bubblePopView);
		this.bubblePopView.setColorBlindMode(GameSettings.INSTANCE.colorBlindMode);
		this.bubblePopView.setHintsEnabled(GameSettings.INSTANCE.showHints);
		this.bubblePopView.setOnScoreUpdateListener(this);
		this.bubblePopView.setOnGameOverListener(this);
		// Levels keep their best in LevelScoreDatabase, not in the classic game's best score.
		this.bubblePopView.game.highscoreLoader = null;
		this.bubblePopView.game.highscoreStorage = null;
		this.episodeIndex = getIntent().getIntExtra("PARAM_EXTRA_EPISODE", 0);
		this.levelIndex = getIntent().getIntExtra("PARAM_EXTRA_LEVEL", 0);
		this.levels = Episodes.ALL[this.episodeIndex].levels(this);
		loadLevel();
	}

	public void loadLevel() {
		setTitle(getString(R.string.level_title, getString(Episodes.ALL[this.episodeIndex].titleResId), this.levelIndex + 1));
		// The board string carries the episode's rules (side gravity, push new columns).
		this.bubblePopView.game.loadBoard(this.levels.get(this.levelIndex).board, false);
		// A watched video's reward is on this play's board once, then the stored flag is cleared.
		if (GameSettings.INSTANCE.rewardedVideoWatched) {
			this.bubblePopView.game.addColumns(EXTRA_BUBBLE_COLUMNS);
			GameSettings.INSTANCE.setRewardedVideoWatched(this, false);
		}
	}

	@Override
	public void showGameOver(int score, boolean isScoreSubmitted) {
		final int stars = this.levels.get(this.levelIndex).stars(score);
		// A restored game is not submitted, as in the classic game.
		if (isScoreSubmitted) {
			final LevelScoreDatabase db = new LevelScoreDatabase(this);
			db.storeScore(Episodes.ALL[this.episodeIndex].id, this.levelIndex, score, stars);
			db.close();
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(R.string.level_result)
				.setMessage(getString(R.string.level_result_text, score, LevelConfig.starText(stars)))
				.setNegativeButton(R.string.level_replay, this)
				.setCancelable(false);
		if (stars > 0 && this.levelIndex + 1 < this.levels.size()) {
			builder.setPositiveButton(R.string.level_next, this);
		}
		// Without a star a rewarded video is offered; removing ads (a purchase) removes the offer too.
		if (stars == 0 && !GameSettings.INSTANCE.adsRemoved) {
			builder.setNeutralButton(R.string.level_watch_video, new DialogActions(8, this));
		}
		this.resultDialog = builder.show();
	}

	/** Shows a rewarded video once the player takes the offer. */
	public void offerRewardedVideo() {
		final AdMobRewardedAd ad = new AdMobRewardedAd(this, getString(R.string.ad_unit_rewarded));
		ad.listener = this.rewardedCallback = new AdCallback(new RewardHandler(this), "level_end", "extra_bubbles", EXTRA_BUBBLE_COLUMNS,
				Collections.singletonList(new RewardCallback(this)));
		ad.load();
		// The load answers on the main thread; the show is queued behind it.
		this.bubblePopView.post(new CallbackAction(23, ad));
	}

	/** Keeps the app-open ad away while the rewarded video is up. */
	@Override
	public boolean isFullScreenShowing() {
		return this.rewardedCallback != null && this.rewardedCallback.showing;
	}

	/** The reward lets the player play the same level again, with extra bubbles on its board. */
	public void grantReward(String location, int amount, String type) {
		rewardState = 1;
		GameSettings.INSTANCE.setRewardedVideoWatched(this, true);
		this.resultDialog.dismiss();
		loadLevel();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			this.levelIndex++;
		}
		loadLevel();
	}

	@Override
	public void onScoreChanged(int newScore) {
		updateScore(this.scoreView, newScore);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.level_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings) {
			// Type 1 shows the settings that apply to levels.
			startActivityForResult(new Intent(this, BubblePopPreferencesActivity.class).putExtra("EXTRA_PARAM_GAME_SETTING_TYPE", 1), 2);
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2) {
			GameSettings.INSTANCE.loadPreferences(this);
			this.bubblePopView.setColorBlindMode(GameSettings.INSTANCE.colorBlindMode);
			this.bubblePopView.setHintsEnabled(GameSettings.INSTANCE.showHints);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		this.bubblePopView.game.resume();
		this.bubblePopView.game.refresh();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.bubblePopView.clearPendingMessages();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.bubblePopView.release();
	}
}
