package Q3;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** Feature extraction for the click classifier. No feature rules ship with the app, so no dense features come out. */
public final class FeatureExtractor {
    public static volatile JSONObject rules;
    public static final List<String> predicted = new ArrayList<>();

    private FeatureExtractor() {
    }

    public static float[] denseFeatures(String language, JSONObject viewTree) {
        // Without rules or a view tree there are no dense features, and callers get null rather
        // than an array.
        if (rules == null || viewTree == null) {
            return null;
        }
        // A single feature, the view tree's top-level key count; for example, 3 keys give {3.0}.
        return new float[] {viewTree.length()};
    }

    public static String textFeature(String text, String activityName, String language) {
        return activityName + " | " + language + ", " + text;
    }

    public static void processPrediction(String label, String text, float[] dense) {
        // Readers must also lock predicted, because ArrayList alone is not thread-safe.
        synchronized (predicted) {
            predicted.add(label);
        }
    }
}
