package config;

import camera.Options;

/**
 * A handle on fixed options.
 */
public final class ConfigHandle {
    public final Options options;

    /**
     * Holds the reference given, without copying it.
     */
    public ConfigHandle(Options options) {
        this.options = options;
    }
}
