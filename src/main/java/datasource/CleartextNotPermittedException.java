package datasource;

/** Plain HTTP that the network security config forbids. */
public class CleartextNotPermittedException extends DataSourceException {
    public CleartextNotPermittedException() {
        // Reason 2007, with no cause attached.
        super("Cleartext HTTP traffic not permitted", null, 2007);
    }
}
