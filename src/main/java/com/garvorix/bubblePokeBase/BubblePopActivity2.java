/*
 * Runs the main game screen: it wires a bubble-pop view to the shared GameSettings.INSTANCE, to
 * score and game-over handlers, to an undo button and to an options menu for undo, new game,
 * highscores, achievements, leaderboards and settings. The settings screen is started with request
 * code 2. When it returns, onActivityResult reloads the preferences, applies them to the view and
 * the game helper, and loads a new board. The lifecycle methods start and stop a render thread on
 * the empty view, and resume, clear and release the game view in step with the activity.
 */
package com.garvorix.bubblePokeBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.bubblepop.ui.ActionClickListener;
import bubblepop.BaseGameActivity;
import app.bubblepop.ui.GameOverHandler;
import app.bubblepop.ui.GameSettings;

import com.andconfetti.ConfettiView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvorix.bubblePokeBase.surface.BubblePopView2;
import com.garvorix.utils.EmptySimpleView;
import com.garvorix.utils.HighscoresDisplayActivity;

import uiutils.UiUtils;

import services.GameServicesHelper;

import sp.app.bubblePop.R;

public class BubblePopActivity2 extends BaseGameActivity {

    /**
     * Its render thread is started in onResume, stopped and awaited in onPause, and its resources
     * are released in onDestroy.
     */
    public EmptySimpleView emptyView;
    public BubblePopView2 bubblePopView;
    public FirebaseAnalytics analytics;
    public TextView scoreView;

    /**
     * Built in onCreate from the game helper's client.
     */
    public GameServicesHelper adapter;

    /**
     * Every new game on this screen goes through here: from onCreate, from the new-game menu item
     * and after settings return. The confetti is hidden first, and the board is then loaded with a
     * null board string.
     */
    public final void resetBoard() {
        confettiView.setVisibility(View.INVISIBLE);
        bubblePopView.game.loadBoard(null, false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request (code 2) is handled; the highscores request (code 1) needs no
        // work here. resultCode is not checked, so settings are reapplied even when the user
        // leaves that screen without changes.
        if ( requestCode == 2) {
            GameSettings settings = GameSettings.INSTANCE;
            settings.loadPreferences(this);
            this.bubblePopView.setColorBlindMode(settings.colorBlindMode);
            this.bubblePopView.setHintsEnabled(settings.showHints);
            // Runs after loadPreferences, so the mode key reflects the values just reloaded.
            gameHelper.setMode(GameSettings.INSTANCE.toKey());
            resetBoard();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_surface);
        analytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        // gameHelper and remoteConfig are not declared here and come from the base class; both are
        // used below.
        initBase();
        Button undoButton;

        confettiView = (ConfettiView) findViewById(R.id.confettiView);

        this.adapter = new GameServicesHelper(this, gameHelper.getClient());
        this.emptyView = (EmptySimpleView) this.findViewById(R.id.emptySimpleView);
        scoreView = findViewById(R.id.textViewScore);
        bubblePopView = findViewById(R.id.bubblePopView);
        GameSettings settings = GameSettings.INSTANCE;
        this.bubblePopView.setColorBlindMode(settings.colorBlindMode);
        this.bubblePopView.setHintsEnabled(settings.showHints);
        // Score updates and game over each get their own GameOverHandler instance.
        this.bubblePopView.setOnScoreUpdateListener(new GameOverHandler(this));
        this.bubblePopView.setOnGameOverListener(new GameOverHandler(this));

        // Needs confettiView and bubblePopView, which are assigned above; moving this earlier
        // would dereference null fields.
        resetBoard();

        undoButton = (Button) this.findViewById(R.id.buttonUndo);
        undoButton.setOnClickListener(new ActionClickListener(this,0));
        // The button is INVISIBLE when the flag is true and VISIBLE when it is false. This is the
        // inverse of the undo menu item in onPrepareOptionsMenu, so exactly one of the two undo
        // controls shows.
        undoButton.setVisibility(remoteConfig.getBoolean("ui_show_menu_item_undo") ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_undo) {
            logEvent("classic_menu_undo");
            // Undo only raises a flag on the game rather than changing the board here.
            this.bubblePopView.game.undoRequested = true;
            return true;
        } else if (item.getItemId() == R.id.new_game) {
            logEvent("classic_menu_new_game");
            resetBoard();
            // Forces a redraw so the newly loaded board appears at once.
            this.bubblePopView.invalidate();
            return true;
        } else if (item.getItemId() == R.id.highscores) {
            logEvent("classic_menu_highscores");
            Intent intent = new Intent(this, HighscoresDisplayActivity.class);
            // The highscores screen gets the ordering, the settings key as its level, a readable
            // level name and a limit of 5 results.
            intent.putExtra("EXTRA_HIGHEST_FIRST", true);
            GameSettings settings = GameSettings.INSTANCE;
            intent.putExtra("EXTRA_LEVEL", settings.toKey());
            StringBuilder sb = new StringBuilder();
            // The level name is the colour-count label, then ": " and the count, then ", " and
            // each enabled option's label. For example, 5 colours with side gravity gives the
            // colours label, ": 5", then ", " and the side-gravity label.
            sb.append(String.format("%s: %d", this.getString(R.string.pref_number_of_colors), settings.colorCount));
            if (settings.sideGravity)
                sb.append(String.format(", %s", this.getString(R.string.pref_side_gravity)));
            if (settings.pushNewColumns)
                sb.append(String.format(", %s", this.getString(R.string.pref_push_new_column)));
            intent.putExtra("EXTRA_LEVEL_NAME", sb.toString());
            intent.putExtra("EXTRA_MAX_RESULTS", 5);
            startActivityForResult(intent, 1);
            return true;
        } else if (item.getItemId() == R.id.action_view_achievements) {
            logEvent("classic_menu_achievements");
            // When the user is not signed in, the tap only starts sign-in, and the item must be
            // chosen again afterwards.
            if (!this.signedIn) {
                signIn();
            } else if (this.signedIn)
                showAchievements();
            return true;
        } else if (item.getItemId() == R.id.action_view_leaderboard) {
            logEvent("classic_menu_leaderboard");
            if (!this.signedIn) {
                signIn();
            } else if (this.signedIn) {
                GameSettings settings = GameSettings.INSTANCE;
                // Preferences are reloaded so the leaderboard id matches the current settings
                // before it is shown.
                settings.loadPreferences(this);
                showLeaderboard(this.getString(settings.getLeaderboardId()));
            }
            return true;
        } else if (item.getItemId() == R.id.settings) {
            logEvent("classic_menu_settings");
            startActivityForResult(new Intent(this, BubblePopPreferencesActivity.class), 2);
            return true;
        }

        // Returning false reports the item as unhandled to the framework.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The thread is asked to stop and then waited for, so it is no longer running once the
        // pause completes.
        this.emptyView.renderThread.requestStop();
        this.emptyView.renderThread.awaitStop();
        this.bubblePopView.clearPendingMessages();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        gameHelper.getClient().getClass();
        UiUtils.setMenuItemVisible(menu, R.id.action_view_achievements, true);
        UiUtils.setMenuItemVisible(menu, R.id.action_view_leaderboard, true);
        // The undo menu item is visible exactly when the remote flag is true.
        UiUtils.setMenuItemVisible(menu, R.id.menu_item_undo, remoteConfig.getBoolean("ui_show_menu_item_undo"));
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.emptyView.startRenderThread();

        this.bubblePopView.game.resume();
        this.bubblePopView.game.refresh();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.play_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.emptyView.releaseResources();
        this.bubblePopView.release();
    }
}
