// Stand-in for the AndroidX fragment-hosting activity: its fragments run on the platform fragment manager.
package compat;

import android.app.Activity;

import fragments.FragmentHost;

public class CompatActivity extends Activity {
    public final FragmentHost fragmentHost = new FragmentHost(this);
}
