package observation;

/** Observes the values of an ObservableValue; its user hands it in. */
public interface ValueObserver {
    /**
     * Each new value arrives as Object; implementations cast it to the type they expect.
     */
    void onNewData(Object value);
}
