package refresh;

/** Refreshes what it holds; its owner hands it in. */
public interface Refresher {
    /**
     * What a refresh does is left to each implementer.
     */
    void refresh();
}
