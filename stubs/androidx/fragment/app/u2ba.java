// Stand-in for the AndroidX fragment transaction: hands on to a platform transaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class u2ba {

    private final FragmentTransaction transaction;

    public u2ba(l_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** Puts the fragment into the container; the only operation used is 2, replace. */
    public void ʾ(int containerId, u2d0 fragment, String tag, int op) {
        this.transaction.replace(containerId, fragment, tag);
    }

    /** Commits; the callers pass false (no state loss allowed). */
    public int ʽ(boolean allowStateLoss) {
        return this.transaction.commit();
    }
}
