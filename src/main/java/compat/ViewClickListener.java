/*
 * Routes a view click to its target by kind; only kind 3 acts, and any other kind does nothing.
 */
package compat;

import android.view.View;

import com.renribex.adapter.housead.HouseAdWebActivity;

/**
 * Click listener that switches on kind: 3 is the house-ad screen's Cancel.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 3:
                // The static closeAd runs before the target screen finishes.
                HouseAdWebActivity.closeAd();
                ((HouseAdWebActivity) this.target).finish();
                return;
        }
    }
}
