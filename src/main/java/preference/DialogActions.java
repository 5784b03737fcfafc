package preference;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog button actions. Kind 7: the licence is refused, so the licence screen (target) closes and
 * the app leaves.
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
        }
    }
}
