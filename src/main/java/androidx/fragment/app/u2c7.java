package androidx.fragment.app;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog cancel actions. Kind 2: cancelling the licence dialog refuses it, so the licence screen
 * (target) closes.
 */
public final class u2c7 implements DialogInterface.OnCancelListener {

    public final int kind;
    public final Object target;

    public u2c7(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 2:
                ((Activity) this.target).finish();
                return;
        }
    }
}
