// Stand-in for the confetti library's view: a burst shows the view and scatters coloured dots.
package com.andconfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class ConfettiView extends View {

    public int bursts;
    private final Paint paint = new Paint();

    public ConfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void burst() {
        this.bursts++;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Random random = new Random(this.bursts);
        for (int i = 0; i < 60; i++) {
            this.paint.setColor(0xFF000000 | random.nextInt(0xFFFFFF));
            canvas.drawCircle(random.nextFloat() * getWidth(), random.nextFloat() * getHeight(), 6, this.paint);
        }
    }
}
