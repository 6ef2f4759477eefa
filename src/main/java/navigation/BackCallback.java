package navigation;

public interface BackCallback {
    /**
     * Takes nothing and returns nothing; the implementation must capture any state it needs.
     */
    void invoke();
}
