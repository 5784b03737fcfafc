package androidx.activity;

import com.garvorix.bubblePokeBase.BubblePokeDemoActivity;

/**
 * Delayed action posted by a screen. Kind 5: the demo board starts playing by itself.
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5 -> ((BubblePokeDemoActivity) this.target).bubblePopView.setAutoPlay(true);
        }
    }
}
