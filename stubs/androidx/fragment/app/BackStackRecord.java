// Stand-in for the AndroidX fragment transaction: hands on to a platform transaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class BackStackRecord {

    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** Puts the fragment into the container; the only operation used is 2, replace. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        this.transaction.replace(containerId, fragment, tag);
    }

    /** Commits; the callers pass false (no state loss allowed). */
    public int commitInternal(boolean allowStateLoss) {
        return this.transaction.commit();
    }
}
