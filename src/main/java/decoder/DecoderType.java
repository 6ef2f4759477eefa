package decoder;

/** The kind of decoder asked for. */
public enum DecoderType {
    /**
     * The only constant, so a switch over this type has one case.
     */
    UNSPECIFIED
}
