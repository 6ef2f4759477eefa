package encoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import observation.ValueObserver;

/** A value with observers, each called on its own executor. */
public class ObservableValue {
    /**
     * Each observer maps to one executor, so adding the same observer again replaces it. The map
     * is not synchronized.
     */
    public final Map<ValueObserver, Executor> observers = new HashMap<>();
    public Object value;

    public ObservableValue(Object value) {
        this.value = value;
    }
}
