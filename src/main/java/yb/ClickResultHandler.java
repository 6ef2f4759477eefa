package yb;

/** Told whether a click URL was opened. */
public interface ClickResultHandler {
    /**
     * Gets a yes/no result only; no reason for a failure is passed.
     */
    void execute(boolean opened);
}
