package app.config;

/** Holds the store that the SDK's configuration is saved in. */
public class ConfigHolder {
    public final Object store;

    public ConfigHolder(Object store) {
        this.store = store;
    }
}
