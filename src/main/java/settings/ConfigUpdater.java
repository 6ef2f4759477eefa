package settings;

/** Updates a pipeline's configuration through its processor. */
public final class ConfigUpdater {
    /**
     * Fixed at construction; the updater cannot switch to another processor.
     */
    public final ConfigProcessor processor;

    public ConfigUpdater(ConfigProcessor processor) {
        this.processor = processor;
    }
}
