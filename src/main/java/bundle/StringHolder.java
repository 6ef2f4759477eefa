/*
 * Immutable wrapper for one string, with field key "0".
 */
package bundle;

public final class StringHolder {
    public static final String FIELD_0_KEY;
    public final String value;

    static {
        FIELD_0_KEY = Integer.toString(0, 36);
    }

    public StringHolder(String value) {
        this.value = value;
    }
}
