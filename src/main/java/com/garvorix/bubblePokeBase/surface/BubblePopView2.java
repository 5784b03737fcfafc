/*
 * Hosts the bubble game engine (GameView) inside a SurfaceView and forwards surface lifecycle,
 * size and touch events to it. The constructor registers this view as the holder callback and
 * plugs score, bubble-pop and high-score helpers built from this view into the engine. It also
 * loads one sound into a four-stream SoundPool. The game's status, bubbles and replay go into a
 * SavedState on save and come back from it on restore. release() must be called when the view is
 * done, to drop queued messages and free the bitmaps and sound pool.
 */
package com.garvorix.bubblePokeBase.surface;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import engine.BubblePoppedListener;
import engine.GameHandler;
import engine.GameOverListener;
import engine.GameStatus;
import engine.GameView;
import engine.SavedState;
import engine.ScoreListener;
import engine.ScoreUpdateCallback;
import engine.ViewCallbacks;

import graphics.BitmapResource;

import helpers.PreferenceHelper;

import java.util.ArrayList;

import replay.ReplayStep;

import sp.app.bubblePop.R;

public class BubblePopView2 extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * This handler is built with this view. clearPendingMessages removes its what-codes 0 through
	 * 3.
	 */
	public final GameHandler handler;

	public final GameView game;

	public SoundPool soundPool;
	public final int destroyGroupSoundId;
	/**
	 * The listeners are only stored here. The ViewCallbacks and PreferenceHelper objects built
	 * with this view can reach them.
	 */
	public ScoreListener scoreListener;
	public GameOverListener gameOverListener;

	public BubblePoppedListener bubblePoppedListener;

	/**
	 * When false, onMeasure forces a square view.
	 */
	public boolean useDefaultMeasure = false;

	public BubblePopView2(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.handler = new GameHandler(this, 0);

		final SurfaceHolder holder = getHolder();
		// Registering the callback makes surfaceCreated, surfaceChanged and surfaceDestroyed reach
		// the engine.
		holder.addCallback(this);

		final AudioAttributes attributes = new AudioAttributes.Builder().
				setUsage(AudioAttributes.USAGE_GAME).
				setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).
				build();

		this.soundPool = new SoundPool.Builder().
				setMaxStreams(4).
				setAudioAttributes(attributes).
				build();

		// The sound is loaded at priority 0, and its id is kept for later playback.
		this.destroyGroupSoundId = this.soundPool.load(this.getContext(), R.raw.destroy_group, 0);

		this.game = new GameView(this.getContext(), holder);
		this.game.scoreUpdateCallback = new ViewCallbacks(this);
		this.game.highscoreLoader = new PreferenceHelper(this);
		this.game.highscoreStorage = new PreferenceHelper(this);
		this.game.bubblePoppedCallback = new ViewCallbacks(this);
	}

	@Override
	public final void onRestoreInstanceState(final Parcelable inState) {
		// The cast requires the Parcelable to be the SavedState built by onSaveInstanceState.
		SavedState state = (SavedState) inState;
		super.onRestoreInstanceState(state.getSuperState());

		this.game.bubbles = state.bubbles;
		this.game.status = state.status;
		this.game.replay = state.replay;
		this.game.onStateRestored();

		final GameStatus status = this.game.status;
		if (status.started) {
			// Integer division turns the internal score into the displayed one. For example, a
			// score of 1500 with a scoreFactor of 10 shows 150. The callback is skipped when none
			// is set.
			int displayScore = status.score / status.scoreFactor;
			ScoreUpdateCallback callback = this.game.scoreUpdateCallback;
			if (callback != null) {
				callback.onScoreUpdate(displayScore, false);
			}
		}

		// A restored game never counts as an in-progress session.
		this.game.session.inProgress = false;
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();

		final GameStatus status = this.game.status;
		final ArrayList bubbles = this.game.bubbles;
		final ArrayList replay = this.game.replay;

		// The state carries the game's status, bubble list and replay list, and
		// onRestoreInstanceState reads back exactly these three.
		final SavedState state = new SavedState(superState);
		state.status = status;
		state.bubbles = bubbles;
		state.replay = replay;

		return state;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.game.autoPlay = autoPlay;
	}

	public void setColorBlindMode(boolean b) {
		this.game.colorBlindMode = b;
	}

	// the replay starts at the time it is set
	public void setGameReplay(ArrayList<ReplayStep> gameReplay) {
		this.game.gameReplay = gameReplay;
		this.game.replayStartTime = System.currentTimeMillis();
	}

	public void setHintsEnabled(boolean enabled) {
		this.game.hints.enabled = enabled;
	}

	public void setOnBubblePoppedListener(BubblePoppedListener bubblePoppedListener) {
		this.bubblePoppedListener = bubblePoppedListener;
	}

	public void setOnGameOverListener(GameOverListener gameOverListener) {
		this.gameOverListener = gameOverListener;
	}

	public void setOnScoreUpdateListener(ScoreListener listener) {
		this.scoreListener = listener;
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		this.game.setSurfaceSize(width, height);
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		this.game.surfaceCreated(true);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		this.game.surfaceCreated(false);
	}

	public final void release() {
		this.clearPendingMessages();

		Log.d("BubblePopView", "cleanup");
		// Queued messages are cleared before any resource is freed, so nothing queued runs on
		// recycled bitmaps. The bitmap arrays and every element in them must be non-null.
		for (int i = 0; i < this.game.primaryBitmaps.length; i++) {
			this.game.primaryBitmaps[i].recycle();
		}
		for (int i = 0; i < this.game.secondaryBitmaps.length; i++) {
			this.game.secondaryBitmaps[i].recycle();
		}
		final BitmapResource overlay = this.game.overlayBitmap;
		// The overlay is optional. Nulling it after recycling keeps a second release from
		// recycling it twice.
		if (overlay != null) {
			overlay.recycle();
			this.game.overlayBitmap = null;
		}
		// Unlike the overlay, the background bitmap has no null check, so it must be present.
		this.game.backgroundBitmap.recycle();

		if (this.soundPool != null) {
			this.soundPool.release();
			// Nulling soundPool makes a repeated release skip it.
			this.soundPool = null;
		}
	}

	public final void clearPendingMessages() {
		this.handler.removeMessages(0);
		this.handler.removeMessages(1);
		this.handler.removeMessages(2);
		this.handler.removeMessages(3);

		// Along with the handler's message codes, this also drops the engine's own pending
		// callbacks.
		this.game.removeCallbacks();
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (this.useDefaultMeasure) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// The measure-spec mode is ignored, and only the sizes are used. A 1080x1920 spec
			// gives a 1080x1080 view.
			final int x = MeasureSpec.getSize(widthMeasureSpec);
			final int y = MeasureSpec.getSize(heightMeasureSpec);
			final int squareSize = Math.min(x, y);
			this.setMeasuredDimension(squareSize, squareSize);
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// The engine's return value decides whether the touch is consumed.
		return this.game.onTouchEvent(event);
	}

	/**
	 * This switches onMeasure between the default measuring and the forced square.
	 */
	public void setUseDefaultViewMeasure(boolean useDefaultMeasure) {
		this.useDefaultMeasure = useDefaultMeasure;
	}
}
