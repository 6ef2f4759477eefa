package Q3;

import java.util.HashMap;
import java.util.Map;

/** Prediction history: the last label predicted per path id. */
public final class PredictionHistory {
    public static final Map<String, String> history = new HashMap<>();

    private PredictionHistory() {
    }

    public static void addPrediction(String pathId, String label) {
        // A later label for the same path id replaces the earlier one; readers must also lock
        // history.
        synchronized (history) {
            history.put(pathId, label);
        }
    }
}
