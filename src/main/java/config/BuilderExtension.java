package config;

/**
 * An extension registered on a builder; kind 0 reads its options through the bridge.
 */
public final class BuilderExtension {
    public final int kind;
    public final Object owner;
    public final Object builder;

    /**
     * All three parts are stored as given, and nothing is validated.
     */
    public BuilderExtension(int kind, Object owner, Object builder) {
        this.kind = kind;
        this.owner = owner;
        this.builder = builder;
    }
}
