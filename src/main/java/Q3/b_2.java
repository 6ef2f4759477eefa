package Q3;

import java.util.HashMap;
import java.util.Map;

/** Prediction history: the last label predicted per path id. */
public final class b_2 {
    public static final Map<String, String> history = new HashMap<>();

    private b_2() {
    }

    public static void a(String pathId, String label) {
        synchronized (history) {
            history.put(pathId, label);
        }
    }
}
