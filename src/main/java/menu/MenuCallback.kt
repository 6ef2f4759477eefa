package menu

/** Hears a menu presenter closing a menu or opening a sub-menu. */
interface MenuCallback {
    fun closeMenu(menu: MenuBuilder, allMenus: Boolean)
    /**
     * Returns true when the callback takes over opening the sub-menu.
     */
    fun onPanelOpened(menu: MenuBuilder): Boolean
}
