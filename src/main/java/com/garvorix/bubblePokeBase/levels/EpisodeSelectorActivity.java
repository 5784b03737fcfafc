/*
 * Shows the episode selector from BaseEpisodeSelectorActivity over an animated background whose
 * theme comes from remote config. Its pause, resume and destroy overrides drive that background's
 * animation and free it.
 */
package com.garvorix.bubblePokeBase.levels;

import android.os.Bundle;

import com.garvorix.utils.games.theme.BackgroundThemeView;

import flags.RemoteFlags;

import levelselect.BaseEpisodeSelectorActivity;

import remoteconfig.RemoteConfigDefaults;

import sp.app.bubblePop.R;

import uiutils.UiUtils;

public class EpisodeSelectorActivity extends BaseEpisodeSelectorActivity {
	public BackgroundThemeView backgroundThemeView;

	@Override
	public final void onPause() {
		super.onPause();
		this.backgroundThemeView.animator.pause();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		final RemoteFlags firebaseRemoteConfig = RemoteFlags.getInstance();
		// Defaults are registered before super.onCreate, so a theme key with no fetched value
		// still gets a default. The view is looked up after super.onCreate returns, because
		// findViewById needs the content view.
		RemoteConfigDefaults.setDefaults(R.xml.remote_config_defaults, this, false);

		super.onCreate(savedInstanceState);

		this.backgroundThemeView = findViewById(R.id.backgroundThemeView);
		final int backgroundThemeType = UiUtils.parseBackgroundTheme(firebaseRemoteConfig.getString("ui_background_theme"));
		this.backgroundThemeView.setBackgroundThemeType(backgroundThemeType);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The background view is released after the base teardown, and this activity never uses it
		// again.
		this.backgroundThemeView.release();
	}

	@Override
	public final void onResume() {
		super.onResume();

		this.backgroundThemeView.resume();
	}
}
