package report;

/** A custom key and its value. */
public class CustomAttribute {
    public final String key;
    public final String value;

    /**
     * Both are stored as given; null is not checked.
     */
    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
