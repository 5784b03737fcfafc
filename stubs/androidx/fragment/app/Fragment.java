// Stand-in for the AndroidX Fragment: a platform fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
