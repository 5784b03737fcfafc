package uiutils;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Small UI helpers shared by the screens.
 */
public final class UiUtils {

    public static void setMenuItemVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
