/*
 * Loads a game board of random cells into a bubble-pop view with colour-blind mode and hints
 * switched off, and posts a delayed action on that view two seconds after creation. The view's
 * game is resumed and refreshed on resume, its pending messages are cleared on pause, and the view
 * is released on destroy.
 */
package com.garvorix.bubblePokeBase;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.DelayedAction;

import com.garvorix.bubblePokeBase.surface.BubblePopView2;

import java.util.Random;

import sp.app.bubblePop.R;

public class BubblePokeDemoActivity extends Activity {

    public BubblePopView2 bubblePopView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_activity_layout);

        bubblePopView = (BubblePopView2) findViewById(R.id.bubblePopView);
        bubblePopView.setUseDefaultViewMeasure(true);
        bubblePopView.setColorBlindMode(false);
        bubblePopView.setHintsEnabled(false);
        // The loop count of 180 equals 10 times 18, the two non-zero numbers in the fixed header.
        String boardString = generateRandomGameGrid();

        bubblePopView.game.loadBoard(boardString, false);
        // The delay is in milliseconds, so the action is posted for two seconds after onCreate.
        bubblePopView.postDelayed(new DelayedAction(5, this), 2000);
    }

    private String generateRandomGameGrid() {
        // fixed header followed by 180 random cell values in the range 1..4
        StringBuilder res = new StringBuilder("0 0 10 18 ");
        Random random = new Random();

        for (int x = 0; x < 180; x++) {
            res.append(random.nextInt(4)+1);
            res.append(" ");
        }
        return res.toString();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.bubblePopView.game.resume();
        this.bubblePopView.game.refresh();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.bubblePopView.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        bubblePopView.clearPendingMessages();
    }
}
