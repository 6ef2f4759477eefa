package licensing;

/** How many licence checks have been started. */
public class LicenseCounter {
    /**
     * Volatile gives visibility only; increments from several threads need outside locking.
     */
    public volatile int attempts;
}
