package report;

/** The native signal of a crash event. */
public class ThreadData {
    public final String name;
    public final String code;
    public final long address;

    public ThreadData(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }
}
