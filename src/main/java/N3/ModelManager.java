// Stand-in for the on-device model engine of the Facebook SDK: no model ships with the app, so nothing is predicted.
package N3;

public final class ModelManager {
    private ModelManager() {
    }

    /** Returns the labels predicted for each input, or null when no model for task is loaded. */
    public static String[] predict(int task, float[][] denses, String[] texts) {
        // Always returns null, so callers take the no-model path on every call.
        return null;
    }
}
