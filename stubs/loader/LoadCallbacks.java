// Stand-in for the loader callbacks: create the loader, loading finished, loader reset.
package loader;

import android.content.Loader;

public interface LoadCallbacks {
    Loader onCreateLoader();

    void onLoadFinished(Object data);

    void onLoaderReset();
}
