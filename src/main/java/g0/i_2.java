package g0;

/** Attaches a completer to an operation and returns a label for it. */
public interface i_2 {
    Object attachCompleter(h_2 completer);
}
