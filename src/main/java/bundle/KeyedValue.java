/*
 * Immutable pair of a string value and an integer index; the field keys are 0 and 1 in base 36,
 * "0" and "1".
 */
package bundle;

public final class KeyedValue implements Bundleable {
    public static final String FIELD_0_KEY;
    public static final String FIELD_1_KEY;
    public final int index;
    public final String value;

    static {
        FIELD_0_KEY = Integer.toString(0, 36);
        FIELD_1_KEY = Integer.toString(1, 36);
    }

    public KeyedValue(String value, int index) {
        this.value = value;
        this.index = index;
    }
}
