package verification;

import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

import java.util.List;

/** Open-measurement verification scripts and the skip offset in seconds. */
public class VerificationConfig {

    public final List<VerificationScriptResource> resources;
    public final Float skipOffsetSec;

    /**
     * The list is stored as given, not copied; skipOffsetSec is a boxed Float, so it may be null.
     */
    public VerificationConfig(List<VerificationScriptResource> resources, Float skipOffsetSec) {
        this.resources = resources;
        this.skipOffsetSec = skipOffsetSec;
    }
}
