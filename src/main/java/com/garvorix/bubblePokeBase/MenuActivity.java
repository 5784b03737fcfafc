/*
 * Builds the game's main menu and routes each button to the classic game, the episode or level
 * selectors, or the sign-in and sign-out flow. onCreate picks one of two layouts from a remote
 * flag and wires only the buttons that layout holds. It also syncs the restricted data processing
 * preference and may start an ad consent request on the request handler's executor. The
 * manualSignInPerformed flag is set when the sign-in button is pressed and survives recreation
 * through the saved-instance bundle. When onSignedIn later fires with that flag set, the level
 * scores are read from the database and uploaded as a saved-game snapshot.
 */
package com.garvorix.bubblePokeBase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import callbacks.IndexedCallback;

import com.garvorix.bubblePokeBase.levels.EpisodeSelectorActivity;
import com.garvorix.bubblePokeBase.levels.LevelSelectorActivity;
import com.garvorix.utils.games.theme.BackgroundThemeView;

import consent.ConsentManager;
import consent.ConsentRequester;

import consentflow.ConsentUpdateCallback;

import consentparams.ConsentRequestParams;

import consentrequest.ConsentRequestHandler;

import consenttask.ConsentRequestTask;

import crash.CrashReporter;

import episodes.EpisodeConfig;
import episodes.Episodes;

import flags.RemoteFlags;

import java.util.Locale;

import levelselect.EpisodeScore;
import levelselect.LevelScoreDatabase;

import platform.GameServicesActivity;
import app.bubblepop.ui.NoOpPlatformBridge;
import app.bubblepop.ui.PlatformBridge;

import prefs.PrefsNameProvider;

import remoteconfig.RemoteConfigDefaults;

import savedgames.SavedGames;

import signout.SignOutCompleteListener;

import snapshots.SnapshotStore;

import sp.app.bubblePop.R;

import uiutils.UiUtils;

/**
 * The menu activity listens to its own buttons, so every click comes through onClick, and it also
 * gets the sign-in callbacks from GameServicesActivity.
 */
public class MenuActivity extends GameServicesActivity implements View.OnClickListener {
	/**
	 * Set only by a press of the sign-in button. onSignedIn uploads a snapshot only while it is
	 * true and then clears it, so an automatic sign-in never triggers an upload.
	 */
	public boolean manualSignInPerformed;
	/**
	 * Either the Application itself, when it implements PlatformBridge, or a NoOpPlatformBridge.
	 */
	public PlatformBridge signInController;

	public BackgroundThemeView backgroundThemeView;

	@Override
	public void onClick(View v) {
		final Intent intent;
		// Every case that starts an activity assigns intent. The default branch returns early, so
		// no activity starts for the sign-in or sign-out buttons, or for any other id.
		switch (v.getId()) {
			case R.id.textViewPlay:
				logEvent("main_menu_classic");
				intent = new Intent(MenuActivity.this, BubblePopActivity2.class);
				break;
			case R.id.textViewLevel:
				logEvent("main_menu_levels");
				intent = new Intent(MenuActivity.this, EpisodeSelectorActivity.class);
				break;
			case R.id.textViewEpisodeIntro:
				logEvent("main_menu_episode_intro");
				intent = new Intent(MenuActivity.this, LevelSelectorActivity.class);
				// The episode intro button sends index 0 and the gravity button sends index 1, so
				// the level selector opens directly on that episode.
				intent.putExtra("PARAM_EXTRA_EPISODE", 0);
				break;
			case R.id.textViewEpisodeGravity:
				logEvent("main_menu_episode_gravity");
				intent = new Intent(MenuActivity.this, LevelSelectorActivity.class);
				intent.putExtra("PARAM_EXTRA_EPISODE", 1);
				break;
			default:
				final int viewId = v.getId();
				if (viewId == R.id.button_sign_in) {
					logEvent("main_menu_google_sign_in");
					// start the sign in flow
					this.manualSignInPerformed = true;
					this.signIn();
				} else if (viewId == R.id.button_sign_out) {
					logEvent("main_menu_google_sign_out");
					Log.d("\u02bb", "signOut()");
					gameHelper.getClient().signOut(this, new SignOutCompleteListener(this, 0));
					// The bars switch right away rather than in the sign-out completion listener.
					this.showSignedOutBars();
				}
				return;
		}
		this.startActivity(intent);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		boolean useLevelSelectorAsMainMenu = remoteConfig.getBoolean("ui_menu_direct_to_level_selector");
		// A true flag selects the layout with the two episode buttons; false selects the one with
		// a single levels button. The listeners set below have to match this choice.
		final int mainMenuResId = useLevelSelectorAsMainMenu ? R.layout.menu_activity2_layout : R.layout.menu_activity_layout;
		this.setContentView(mainMenuResId);

		// Falling back to the no-op bridge keeps signInController non-null, so showSignedOutBars
		// can call it in any build.
		this.signInController = (this.getApplication() instanceof PlatformBridge)
				? ((PlatformBridge) this.getApplication())
				: new NoOpPlatformBridge();

		final SharedPreferences preferences = this.getSharedPreferences(PrefsNameProvider.getDefaultName(this), Context.MODE_PRIVATE);
		boolean restrictedDataProcessingAllowed;
		// Any Throwable from the flag lookup counts as "not allowed", so a flags failure cannot
		// stop the menu from opening.
		try {
			restrictedDataProcessingAllowed = RemoteFlags.getInstance().getBoolean("ads_restricted_data_processing_setting_allowed");
		} catch (Throwable ignored) {
			restrictedDataProcessingAllowed = false;
		}
		// When the setting is allowed, "gad_rdp" mirrors the user's preference as 1 or 0.
		// Otherwise the key is removed so no stale value stays behind.
		if (restrictedDataProcessingAllowed) {
			boolean restrictedDataProcessing = preferences.getBoolean("pref_restricted_data_processing_key", false);
			this.getSharedPreferences(PrefsNameProvider.getDefaultName(this), Context.MODE_PRIVATE).edit().putInt("gad_rdp", restrictedDataProcessing ? 1 : 0).apply();
		} else {
			preferences.edit().remove("gad_rdp").apply();
		}

		// request ad consent
		final long lastRequestTimestamp = this.getSharedPreferences(PrefsNameProvider.getDefaultName(this), Context.MODE_PRIVATE).
				getLong("PREF_LAST_UMP_CONSENT_REQUEST_TIMESTAMP", 0);
		final long now = System.currentTimeMillis();
		// The window is 3*30*24*60*60*1000 = 7,776,000,000 ms, which is 90 days. The intermediate
		// product 7,776,000 fits in an int, and the final factor 1000L widens the result to long.
		// The stored timestamp defaults to 0, so a fresh install always passes this check.
		if (now - lastRequestTimestamp >= 3 * 30 * 24 * 60 * 60 * 1000L) // request again at most 3 months
		{
			ConsentRequestParams params = new ConsentRequestParams();
			params.underAgeOfConsent = false;
			params.debugSettings = null;
			params.appId = null;
			ConsentRequester consentRequester = (ConsentRequester) ConsentManager.getInstance(this).consentInfoSupplier.get();
			ConsentUpdateCallback successCallback = new ConsentUpdateCallback(consentRequester, this);
			IndexedCallback failureCallback = new IndexedCallback(17);
			// requestStarted is set under the requester's lock before the task is queued, so code
			// that holds the lock never sees a running request still marked as not started.
			synchronized (consentRequester.lock) {
				consentRequester.requestStarted = true;
			}
			// the consent info update runs on the request handler's executor
			ConsentRequestHandler requestHandler = consentRequester.requestHandler;
			ConsentRequestTask requestTask = new ConsentRequestTask(requestHandler, this, params, successCallback, failureCallback);
			requestHandler.executor.execute(requestTask);
		}

		// set button listeners
		findViewById(R.id.textViewPlay).setOnClickListener(this);
		// Only the buttons in the chosen layout get listeners.
		if (useLevelSelectorAsMainMenu) {
			findViewById(R.id.textViewEpisodeIntro).setOnClickListener(this);
			findViewById(R.id.textViewEpisodeGravity).setOnClickListener(this);
		} else {
			findViewById(R.id.textViewLevel).setOnClickListener(this);
		}
		findViewById(R.id.button_sign_in).setOnClickListener(this);
		findViewById(R.id.button_sign_out).setOnClickListener(this);

		this.manualSignInPerformed = false;

		// restore the manualSignInPerformed value
		if (savedInstanceState != null) {
			// The key matches the one written in onSaveInstanceState. Restoring it keeps a sign-in
			// that was pressed before a rotation able to trigger the upload afterwards.
			this.manualSignInPerformed = savedInstanceState.getBoolean("mManualGoogleSignInPerformed", false);
		}

		// load remote config defaults
		final RemoteFlags firebaseRemoteConfig = RemoteFlags.getInstance();
		RemoteConfigDefaults.setDefaults(R.xml.remote_config_defaults, this, false);

		this.backgroundThemeView = findViewById(R.id.backgroundThemeView);
		// The remote theme string is turned into the int theme type that BackgroundThemeView
		// expects.
		final int backgroundThemeType = UiUtils.parseBackgroundTheme(firebaseRemoteConfig.getString("ui_background_theme"));
		this.backgroundThemeView.setBackgroundThemeType(backgroundThemeType);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The background animation pauses here and restarts in onResume through
		// backgroundThemeView.resume().
		this.backgroundThemeView.animator.pause();
	}

	@Override
	public final void showSignedOutBars() {
		this.signInController.getGameServices();
		// The sign-in bar shows and the sign-out bar hides. onSignedIn does the reverse.
		findViewById(R.id.sign_in_bar).setVisibility(View.VISIBLE);
		findViewById(R.id.sign_out_bar).setVisibility(View.GONE);
	}

	@Override
	public final void onSignedIn() {
		if (this.manualSignInPerformed) {
			final SparseArray<EpisodeConfig> episodeConfigs = new SparseArray<>();
			final EpisodeConfig[] allConfigs = Episodes.ALL;
			// Only the first two entries of Episodes.ALL are put in the map, keyed by their ids,
			// so Episodes.ALL must hold at least two configs.
			for (int i = 0; i < 2; i++) {
				final EpisodeConfig config = allConfigs[i];
				episodeConfigs.put(config.id, config);
			}

			final SnapshotStore snapshotsClient = this.getSnapshotStore();
			final int snapshotMode = SavedGames.mode;
			// Without a snapshot store the upload is skipped, but the manual flag is still cleared
			// below.
			if (snapshotsClient == null) {
				Log.d("\u02bc", "NULL snapshots client, not connected");
			} else {
				LevelScoreDatabase db = null;
				try {
					db = new LevelScoreDatabase(this);
					final StringBuilder descriptionBuilder = new StringBuilder();
					// The query gives one row per episode with the summed high scores, summed
					// stars, and the number of levels with at least one star.
					final SparseArray episodes = LevelScoreDatabase.readEpisodeScores(db.database.rawQuery("SELECT episodeId, SUM(highscore) as scoreSum, SUM(stars) AS starsSum, SUM(CASE WHEN stars > 0 THEN 1 ELSE 0 END) AS completedLevels  FROM EpisodeLevelScores GROUP BY episodeId",
							null));
					// The loop builds the snapshot description as comma-separated "Title
					// (progress/25500)" parts. For example, two episodes with progress 1200 and
					// 300 give "TitleA (1200/25500), TitleB (300/25500)". Episodes whose id is not
					// in the map add no title.
					for (int n = 0; n < episodes.size(); n++) {
						if (descriptionBuilder.length() > 0) {
							descriptionBuilder.append(", ");
						}

						final EpisodeScore episodeState = (EpisodeScore) episodes.valueAt(n);

						final EpisodeConfig config = episodeConfigs.get(episodeState.episodeId);
						if (config != null) {
							descriptionBuilder.append(this.getString(config.titleResId));
							descriptionBuilder.append(String.format(Locale.getDefault(), " (%d/%d)", episodeState.progress, 25500));
						}
					}

					SavedGames.saveSnapshot(this, snapshotsClient, false, db, descriptionBuilder.toString());
				} catch (Throwable t) {
					// Any failure in reading or saving is swallowed. It goes to the crash reporter
					// only when SavedGames.shouldReport accepts it.
					if (SavedGames.shouldReport(t)) {
						CrashReporter.getInstance().recordException(t);
					}
				} finally {
					// The database is closed in every case, including when its constructor
					// succeeded but the query or the save threw.
					if (db != null) {
						db.close();
					}
				}
			}

			this.manualSignInPerformed = false;
		}

		// The superclass handler runs after the snapshot upload, and the bars swap only after
		// that.
		super.onSignedIn();

		findViewById(R.id.sign_in_bar).setVisibility(View.GONE);
		findViewById(R.id.sign_out_bar).setVisibility(View.VISIBLE);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.main_menu, menu);

		// The demo item in the inflated menu is always hidden here.
		UiUtils.setMenuItemVisible(menu, R.id.menu_item_demo, false);

		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.backgroundThemeView.release();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings) {
			this.startActivity(new Intent(MenuActivity.this, BubblePopPreferencesActivity.class));
			return true;
		} else if (item.getItemId() == R.id.menu_item_demo) {
			startActivity(new Intent(MenuActivity.this, BubblePokeDemoActivity.class));
		}

		return false;
	}

	@Override
	public final void onResume() {
		super.onResume();

		final View headerView = this.findViewById(R.id.imageViewMenuHeader);
		// The header image may be missing, so its animation runs only when the view is found.
		if (headerView != null) {
			final Animation headerAnim = AnimationUtils.loadAnimation(this, R.anim.main_menu_header_animation);
			headerView.startAnimation(headerAnim);
		}

		// animate the menu buttons
		final View play = findViewById(R.id.linearLayoutMenu);
		final Animation playAnimation = AnimationUtils.loadAnimation(this, R.anim.main_menu_animation);
		play.startAnimation(playAnimation);

		// This restarts the background animation paused in onPause.
		this.backgroundThemeView.resume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean("mManualGoogleSignInPerformed", this.manualSignInPerformed);
	}
}
