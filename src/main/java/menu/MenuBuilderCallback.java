package menu;

import android.view.MenuItem;

/** Hears item selections and mode changes of a menu. */
public interface MenuBuilderCallback {
    /**
     * Return true when the selection was handled.
     */
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuModeChange(MenuBuilder menu);
}
