package uiutils;

import android.view.Menu;
import android.view.MenuItem;

import com.garvorix.utils.games.theme.BackgroundThemeView;

/**
 * Small UI helpers shared by the screens.
 */
public final class UiUtils {

    /** The background theme named by remote config; an unknown or empty name gives the bubbles. */
    public static int parseBackgroundTheme(String name) {
        return "plain".equals(name) ? BackgroundThemeView.THEME_PLAIN : BackgroundThemeView.THEME_BUBBLES;
    }

    public static void setMenuItemVisible(Menu menu, int id, boolean visible) {
        MenuItem item = menu.findItem(id);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
