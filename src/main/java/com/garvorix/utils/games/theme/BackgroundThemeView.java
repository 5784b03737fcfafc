package com.garvorix.utils.games.theme;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import uiutils.AnimatorUpdate;

/**
 * Animated background of the menu and the selectors: bubbles rising over a plain colour, or the
 * plain colour alone.
 */
public class BackgroundThemeView extends View {

    public static final int THEME_PLAIN = 0;
    public static final int THEME_BUBBLES = 1;

    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public int themeType = THEME_BUBBLES;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BackgroundThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(0x40FFFFFF);
        this.animator.setDuration(8000);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new AnimatorUpdate(1, this));
    }

    public void setBackgroundThemeType(int type) {
        this.themeType = type;
        invalidate();
    }

    /** Starts the animation on the first call, later resumes it after a pause. */
    public void resume() {
        if (this.animator.isStarted()) {
            this.animator.resume();
        } else {
            this.animator.start();
        }
    }

    public void release() {
        this.animator.removeAllUpdateListeners();
        this.animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(21, 101, 192));
        if (this.themeType == THEME_BUBBLES) {
            float time = this.animator.getAnimatedFraction();
            int width = getWidth();
            for (int i = 0; i < 8; i++) {
                // Each bubble rises in its own column, a phase of 1/8 after the one before.
                float y = getHeight() * (1f - (time + i / 8f) % 1f);
                canvas.drawCircle(width * (2 * i + 1) / 16f, y, width * (2 + i % 3) / 40f, this.paint);
            }
        }
    }
}
