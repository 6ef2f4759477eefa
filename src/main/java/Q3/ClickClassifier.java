package Q3;

/** Classifies the text of a clicked view in the activity named activityName. */
public class ClickClassifier {
    /**
     * Set once at construction; null is not rejected.
     */
    public final String activityName;

    public ClickClassifier(String activityName) {
        this.activityName = activityName;
    }
}
