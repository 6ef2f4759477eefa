package license;

/** The licensing client of the host app; counter counts its licence checks. */
public class LicenseHost {
    /**
     * Held as given; the constructor does not check it for null.
     */
    public final Object counter;

    public LicenseHost(Object counter) {
        this.counter = counter;
    }
}
