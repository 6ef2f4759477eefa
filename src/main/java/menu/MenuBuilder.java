package menu;

import android.view.Menu;

/** A menu whose mode changes and item selections go to a callback. */
public interface MenuBuilder extends Menu {
}
