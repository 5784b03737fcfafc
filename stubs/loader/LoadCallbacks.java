// Stand-in for the loader callbacks: create the loader, loading finished, loader reset.
package loader;

import android.content.Loader;

public interface LoadCallbacks {
    Loader ʽ();

    void ˀ(Object data);

    void ʿ();
}
