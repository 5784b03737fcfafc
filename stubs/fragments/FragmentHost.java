// Stand-in for the AndroidX fragment controller of an activity.
package fragments;

import android.app.Activity;

import androidx.fragment.app.l_2;

public class FragmentHost {

    private final Activity activity;

    public FragmentHost(Activity activity) {
        this.activity = activity;
    }

    public l_2 fragmentManager() {
        return new l_2(this.activity.getFragmentManager());
    }
}
