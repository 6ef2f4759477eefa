package report;

/** The native signal of a crash event. */
public class Signal {
    public final String name;
    public final String code;
    public final long address;

    /**
     * All three are stored as given; name and code are not checked.
     */
    public Signal(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
