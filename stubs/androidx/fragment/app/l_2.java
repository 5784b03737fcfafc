// Stand-in for the AndroidX FragmentManager: hands on to the platform one.
package androidx.fragment.app;

import android.app.FragmentManager;

public class l_2 {

    final FragmentManager manager;

    public l_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment now in the given container, or null. */
    public u2d0 b(int containerId) {
        return (u2d0) this.manager.findFragmentById(containerId);
    }
}
