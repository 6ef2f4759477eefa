package encoderconfig;

/** A color standard, transfer and range; 0 in each means unspecified. */
public final class ColorDataSpace {
    /**
     * All three fields are zero, meaning unspecified. equals is not overridden, so compare the
     * fields.
     */
    public static final ColorDataSpace UNSPECIFIED = new ColorDataSpace(0, 0, 0);

    public final int standard;
    public final int transfer;
    public final int range;

    public ColorDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
