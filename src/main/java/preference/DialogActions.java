package preference;

import android.app.Activity;
import android.content.DialogInterface;

import com.garvorix.bubblePokeBase.levels.LevelPlayActivity;

/**
 * Dialog button actions. Kind 7: the licence is refused, so the licence screen (target) closes and
 * the app leaves. Kind 8: the level screen (target) offers its rewarded video.
 */
public final class DialogActions implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 7:
                ((Activity) this.target).finish();
                return;
            case 8:
                ((LevelPlayActivity) this.target).offerRewardedVideo();
                return;
        }
    }
}
