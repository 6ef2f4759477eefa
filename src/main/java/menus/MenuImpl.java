package menus;

import android.view.Menu;

/** A menu that can hold back item-change notices while it is rebuilt. */
public interface MenuImpl extends Menu {

    /**
     * Pair each stop with a start, or item-change notices stay held back.
     */
    void stopDispatchingItemsChanged();

    void startDispatchingItemsChanged();
}
