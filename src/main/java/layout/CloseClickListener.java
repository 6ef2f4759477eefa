package layout;

/** Hears clicks on a close control. */
public interface CloseClickListener {
    /**
     * Called when the close control is clicked; no details of the click are passed.
     */
    void onCloseClick();
}
