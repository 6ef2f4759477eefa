package measurement;

import com.iab.omid.library.appodeal.adsession.Partner;

import java.util.concurrent.atomic.AtomicBoolean;

/** The measurement partner once the SDK is activated. */
public final class OmidState {
    /**
     * volatile so a partner set on one thread is seen by readers on others.
     */
    public static volatile Partner partner;
    public static final AtomicBoolean activated = new AtomicBoolean(false);
}
