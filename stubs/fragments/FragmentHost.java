// Stand-in for the AndroidX fragment controller of an activity.
package fragments;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class FragmentHost {

    private final Activity activity;

    public FragmentHost(Activity activity) {
        this.activity = activity;
    }

    public FragmentManager fragmentManager() {
        return new FragmentManager(this.activity.getFragmentManager());
    }
}
