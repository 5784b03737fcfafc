// Stand-in for the AndroidX Fragment: a platform fragment.
package androidx.fragment.app;

import android.app.Fragment;

public class u2d0 extends Fragment {
}
