package camera;

import java.util.List;

import app.velmetro.ConfigEntry;

/** The capture configurations offered to a pipeline, the one chosen and the settings applied. */
public final class CapturePipelineState {
    public List<Object> entries;
    public ConfigEntry firstEntry;
    public ConfigEntry selectedEntry;
    public ConfigEntry currentEntry;
    public Object params;
    public Object appliedSettings;

    /** The requested entry when the list offers it, else the first entry. */
    public static ConfigEntry resolveCurrentEntry(Object settings, List<Object> entries, ConfigEntry firstEntry, Object params) {
        // Only a ConfigEntry that the list contains is taken; any other params, null included,
        // give firstEntry.
        if (params instanceof ConfigEntry && entries.contains(params)) {
            return (ConfigEntry) params;
        }
        return firstEntry;
    }

    public void applySettings(Object snapshot) {
        appliedSettings = snapshot;
    }
}
