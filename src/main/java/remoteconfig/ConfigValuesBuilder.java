package remoteconfig;

import java.util.Map;

/** Collects config values as strings, keyed by parameter name. */
public final class ConfigValuesBuilder {
    /**
     * Null until assigned; nothing here creates the map.
     */
    public Map<String, String> values;
}
