package callback;

/** Something that gives one value when asked. */
public interface ReportCallback {
    /**
     * The implementation supplies the value each time this is called.
     */
    Object get();
}
