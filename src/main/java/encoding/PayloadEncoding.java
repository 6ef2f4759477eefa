package encoding;

/** How a payload is encoded, by name ("json"). */
public final class PayloadEncoding {
    public final String name;

    /**
     * The name is stored as given, such as "json"; equals is not overridden.
     */
    public PayloadEncoding(String name) {
        this.name = name;
    }
}
