package uiutils;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import sp.app.bubblePop.R;

/**
 * Animation step. Kind 0: the score line (target, a TextView) shows the counted score. Kind 1: the
 * animated background (target) is drawn again.
 */
public final class AnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimatorUpdate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0: {
                TextView view = (TextView) this.target;
                view.setText(view.getContext().getString(R.string.score) + ": " + animation.getAnimatedValue());
                return;
            }
            case 1:
                ((View) this.target).invalidate();
                return;
        }
    }
}
