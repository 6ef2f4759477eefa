package adapter;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;

import java.util.HashMap;
import java.util.Map;

/**
 * One network's ad as the auction drives it: load, extras, shown and destroy.
 */
public abstract class AdTaskBase {
    private final Map<String, Object> extras = new HashMap<>();

    public abstract void load(
            ContextProvider context,
            AdListener listener,
            AdRequest request,
            AdParams params,
            NetworkAdUnit networkAdUnit
    );

    /**
     * Returns the live map, so changes made by callers show up in later reads.
     */
    public Map getExtras() {
        return extras;
    }

    /**
     * These do nothing by default; subclasses override only what they need.
     */
    public void onShown() {
    }

    public void destroy() {
    }
}
