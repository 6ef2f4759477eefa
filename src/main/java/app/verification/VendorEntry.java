package app.verification;

import java.util.HashMap;
import java.util.Map;

/** One verification vendor: its attributes, script and parameters. */
public class VendorEntry {
    public final Map<String, String> params = new HashMap<>();
    public VendorResource resource;
    public String parameters;

    /**
     * Returns null for an absent name instead of throwing.
     */
    public String getParam(String name) {
        return params.get(name);
    }
}
