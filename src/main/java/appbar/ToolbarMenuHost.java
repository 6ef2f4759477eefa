package appbar;

import android.view.Menu;
import android.view.Window;

/**
 * A toolbar action bar's panel menu and the window callback that fills it (TaskRunnable task 2).
 */
public class ToolbarMenuHost {

    public final Window.Callback windowCallback;
    private final Menu panelMenu;

    public ToolbarMenuHost(Menu panelMenu, Window.Callback windowCallback) {
        this.panelMenu = panelMenu;
        this.windowCallback = windowCallback;
    }

    /**
     * This is always the menu given at construction; the window callback fills it, not this class.
     */
    public Menu getPanelMenu() {
        return panelMenu;
    }
}
