package yb;

/** Told whether a click URL was opened. */
public interface b_2 {
    void execute(boolean opened);
}
