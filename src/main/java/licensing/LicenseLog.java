package licensing;

/** The shared licensing log. */
public final class LicenseLog {
    /**
     * One logger shared by all callers, created when the class loads.
     */
    public static final LicenseLogger logger = new LicenseLogger();

    private LicenseLog() {
    }
}
