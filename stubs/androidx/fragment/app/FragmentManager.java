// Stand-in for the AndroidX FragmentManager: hands on to the platform one.
package androidx.fragment.app;

public class FragmentManager {

    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment now in the given container, or null. */
    public Fragment findFragmentById(int containerId) {
        return (Fragment) this.manager.findFragmentById(containerId);
    }
}
