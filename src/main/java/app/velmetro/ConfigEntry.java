package app.velmetro;

/** One capture configuration that a pipeline can select. */
public final class ConfigEntry {
    public final String name;

    /**
     * The name is stored as given; null is not rejected.
     */
    public ConfigEntry(String name) {
        this.name = name;
    }
}
